/*
 * Shows the servers of the activity's current ConfigData as two-line rows. The list is fetched
 * from the activity on every call rather than copied, so reloadConfig only needs
 * notifyDataSetChanged to refresh it. A tap stores the server as Gson JSON under "SelectedConfig",
 * the same form that MainActivity parses back, and shows it at once.
 */
package com.v2ray.ang.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.v2ray.ang.viewmodel.ConfigData;

import java.util.Collections;
import java.util.List;

import unnamed.AppSettings;

/**
 * Lists the config's servers; a tap stores the server as the selected config.
 */
public final class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerAdapter.ServerHolder> {
    public final MainActivity activity;

    public MainRecyclerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    private List<ConfigData.Server> servers() {
        ConfigData configData = activity.getConfigData();
        // A missing config or a missing "Servers" key both yield an empty list, so the count is 0
        // and nothing is bound.
        return configData == null || configData.getServers() == null ? Collections.emptyList() : configData.getServers();
    }

    @Override
    public int getItemCount() {
        return servers().size();
    }

    @Override
    public ServerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ServerHolder holder, int position) {
        ConfigData.Server server = servers().get(position);
        holder.name.setText(server.getName());
        // String concatenation turns a null protocol or type into the text "null".
        holder.protocol.setText(server.getServerProtocol() + " · " + server.getServerType());
        holder.itemView.setOnClickListener(view -> {
            // The whole server object is serialized, including Flag and ServerIPHost, which have
            // no getters.
            AppSettings.getPrefs().putString("SelectedConfig", activity.gson.toJson(server));
            activity.showServer(server);
        });
    }

    static final class ServerHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView protocol;

        ServerHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the two text views of android.R.layout.simple_list_item_2.
            name = itemView.findViewById(android.R.id.text1);
            protocol = itemView.findViewById(android.R.id.text2);
        }
    }
}

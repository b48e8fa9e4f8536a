/*
 * Holds the config that Gson fills by reflection. Each field is mapped from the capitalised JSON
 * key named in its @SerializedName. There are no setters or defaults, so any key missing from the
 * JSON leaves its getter returning null, including getServers, and MainActivity and
 * MainRecyclerAdapter check for that. The nested Server type is also the form of the selected
 * server that is stored in preferences and parsed back.
 */
package com.v2ray.ang.viewmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app's config, as Gson reads it from the decoded config JSON.
 */
public final class ConfigData {
    @SerializedName("Version")
    private String version;
    @SerializedName("ReleaseNotes")
    private String releaseNotes;
    @SerializedName("WhatsApp")
    private String whatsApp;
    @SerializedName("Facebook")
    private String facebook;
    @SerializedName("Telegram")
    private String telegram;
    /**
     * Null when the JSON has no "Servers" key; MainRecyclerAdapter then shows an empty list.
     */
    @SerializedName("Servers")
    private List<Server> servers;

    public String getVersion() {
        return version;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTelegram() {
        return telegram;
    }

    public List<Server> getServers() {
        return servers;
    }

    /** One server of the config; the keys are those of the own-server entry. */
    public static final class Server {
        @SerializedName("Name")
        private String name;
        /**
         * These two fields have no getters, but Gson still reads and writes them, so a stored
         * selection keeps them.
         */
        @SerializedName("Flag")
        private String flag;
        @SerializedName("ServerIPHost")
        private String serverIPHost;
        @SerializedName("ServerProtocol")
        private String serverProtocol;
        @SerializedName("ServerType")
        private String serverType;

        public String getName() {
            return name;
        }

        public String getServerProtocol() {
            return serverProtocol;
        }

        public String getServerType() {
            return serverType;
        }
    }
}

/*
 * Handles clicks on the main screen; the kind chosen at construction selects the action. The
 * actions are launching the selected config, starting the service, opening settings, showing a
 * flip menu, showing the update or join-us sheets, finishing, opening the Telegram, WhatsApp or
 * Facebook links, and toggling the navigation drawer. The join-us sheet creates more instances
 * with kinds 7 to 9 for its icons. Any kind without a case falls to the drawer toggle.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.v2ray.ang.ui.MainActivity;
import com.v2ray.ang.util.FlipShareView;
import com.v2ray.ang.util.ShareItem;
import com.v2ray.ang.viewmodel.ConfigData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import one.shield.tunnel.R;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 have their own cases; every other value, including negatives, toggles the
     * drawer.
     */
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.launchConfig(AppSettings.getSelectedConfig());
                return;
            case 1:
                // The service starts only while no config is in use; otherwise a toast asks the
                // user to turn that off first.
                if (AppSettings.isConfigInUse()) {
                    AppUtils.showToast(this.activity, "Turn off use config first!!");
                    return;
                } else {
                    this.activity.startService();
                    return;
                }
            case 2:
                this.activity.openSettings();
                return;
            case 3:
                // The flip menu is anchored to the clicked view, so a null view throws here.
                Intrinsics.checkNotNull(view);
                MainActivity mainActivity = this.activity;
                FlipShareView.Builder builder = new FlipShareView.Builder(mainActivity, view);
                // Four entries are added in order, each with a title, two colors and an icon; the
                // ShareItemClickListener set at the end handles clicks on them.
                ShareItem shareItem = new ShareItem("Server Status", Color.BLACK, Color.YELLOW, MainActivity.loadDrawable(mainActivity, R.drawable.ic_routing_24dp));
                ArrayList shareItemList = builder.shareItems;
                shareItemList.add(shareItem);
                shareItemList.add(new ShareItem("V2ray Settings", Color.WHITE, Color.GREEN, MainActivity.loadDrawable(mainActivity, R.drawable.ic_settings_24dp)));
                shareItemList.add(new ShareItem("Tethering", Color.WHITE, Color.BLACK, MainActivity.loadDrawable(mainActivity, R.drawable.wireless)));
                shareItemList.add(new ShareItem("Clear Data", Color.BLACK, Color.WHITE, MainActivity.loadDrawable(mainActivity, R.drawable.ic_logcat_24dp)));
                builder.itemDuration = 200;
                // As an ARGB color, 1610612736 is 0x60000000: alpha 0x60, which is 96 of 255, over
                // black.
                builder.backgroundColor = 1610612736;
                builder.animType = 1;
                // The view is created for the activity's window and the anchor, then given each
                // builder value in turn.
                FlipShareView flipShareView = new FlipShareView(builder.activity.getBaseContext(), builder.activity.getWindow(), builder.anchorView);
                flipShareView.setShareItemList(shareItemList);
                flipShareView.setItemDuration(builder.itemDuration);
                flipShareView.setBackgroundColor(builder.backgroundColor);
                flipShareView.setAnimType(builder.animType);
                flipShareView.setSeparateLineColor(Color.TRANSPARENT);
                ArrayList shareItemList2 = flipShareView.shareItems;
                // An empty item list skips this block and throws "At least set one shareItem".
                // With items, the list of animator sets is cleared and one set is rebuilt per
                // item.
                if (shareItemList2.size() != 0) {
                    ArrayList animatorSets = flipShareView.animatorSets;
                    animatorSets.clear();
                    for (int i = 0; i < shareItemList2.size(); i++) {
                        ArrayList animators = new ArrayList();
                        int animType = flipShareView.animType;
                        // animType picks the second animator's values: 1 swings 0 to 3 and back, 2
                        // swings 0 to -3 and back, and 0 or any other value holds at 0. Here
                        // animType is 1.
                        ValueAnimator alphaAnimator = animType != 0 ? animType != 1 ? animType != 2 ? ValueAnimator.ofFloat(0.0f) : ValueAnimator.ofFloat(0.0f, -3.0f, 0.0f) : ValueAnimator.ofFloat(0.0f, 3.0f, 0.0f) : ValueAnimator.ofFloat(0.0f);
                        alphaAnimator.addUpdateListener(new FlipAlphaUpdater(flipShareView, 5));
                        // Rotation values run from -90 past 8 to 0, and the updater receives this
                        // item's index i.
                        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(-90.0f, 8.0f, 0.0f);
                        rotationAnimator.addUpdateListener(new FlipRotationUpdater(flipShareView, i));
                        animators.add(rotationAnimator);
                        animators.add(alphaAnimator);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Both animators play together for itemDuration, 200 ms here, at a
                        // constant rate.
                        animatorSet.setDuration(flipShareView.itemDuration);
                        animatorSet.setInterpolator(new LinearInterpolator());
                        animatorSet.playTogether(animators);
                        animatorSets.add(animatorSet);
                        // Only set 0 is started directly below; each set's end listener receives
                        // its own index.
                        animatorSet.addListener(new FlipAnimatorEndListener(flipShareView, i));
                    }
                    ((AnimatorSet) animatorSets.get(0)).start();
                    flipShareView.setOnFlipClickListener(new ShareItemClickListener(mainActivity));
                    return;
                }
                throw new RuntimeException("At least set one shareItem");
            case 4:
                MainActivity mainActivity2 = this.activity;
                // The update sheet's clear-data button gets mode 0 and its online-update button
                // mode 1 of UpdateDialogClickListener, each holding the dialog.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mainActivity2, R.style.BottomSheetTheme);
                View dialogView = mainActivity2.getLayoutInflater().inflate(R.layout.update_dialog, null);
                bottomSheetDialog.setContentView(dialogView);
                Button btnClearData = dialogView.findViewById(R.id.btnCleardata);
                Button btnOnlineUpdate = dialogView.findViewById(R.id.btnOnlineUpdate);
                btnClearData.setOnClickListener(new UpdateDialogClickListener(mainActivity2, bottomSheetDialog, 0));
                btnOnlineUpdate.setOnClickListener(new UpdateDialogClickListener(mainActivity2, bottomSheetDialog, 1));
                bottomSheetDialog.show();
                return;
            case 5:
                MainActivity mainActivity3 = this.activity;
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(mainActivity3, R.style.BottomSheetTheme);
                View joinUsView = mainActivity3.getLayoutInflater().inflate(R.layout.joinus_dialog, null);
                bottomSheetDialog2.setContentView(joinUsView);
                // The sheet is shown before the icon listeners are set; each icon gets a new
                // MainClickListener with kind 7, 8 or 9.
                bottomSheetDialog2.show();
                ImageView imgTele = joinUsView.findViewById(R.id.imgTele);
                ImageView imgWhatsApp = joinUsView.findViewById(R.id.imgWhatsApp);
                ImageView imgFacebook = joinUsView.findViewById(R.id.imgFacebook);
                imgTele.setOnClickListener(new MainClickListener(mainActivity3, 7));
                imgWhatsApp.setOnClickListener(new MainClickListener(mainActivity3, 8));
                imgFacebook.setOnClickListener(new MainClickListener(mainActivity3, 9));
                return;
            case 6:
                this.activity.finish();
                return;
            case 7:
                this.activity.joinTelegram();
                return;
            case 8:
                ConfigData configData = this.activity.getConfigData();
                // A missing ConfigData or link gives null; null or empty falls through to the
                // toast.
                String whatsAppLink = configData != null ? configData.getWhatsApp() : null;
                if (whatsAppLink != null && whatsAppLink.length() != 0) {
                    Uri plainUri = Uri.parse(StringsKt.trim(whatsAppLink).toString());
                    // Links matching chat.whatsapp.com or wa.me get a whatsapp-scheme URI built
                    // from them; any other link uses plainUri directly.
                    Uri whatsAppUri = StringsKt.contains(whatsAppLink, "chat.whatsapp.com", false) ? Uri.parse(StringsKt.replace(whatsAppLink, "https://", "whatsapp://", false)) : StringsKt.contains(whatsAppLink, "wa.me", false) ? Uri.parse(StringsKt.replace(whatsAppLink, "https://wa.me/", "whatsapp://send?phone=", false)) : plainUri;
                    try {
                        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, whatsAppUri));
                        return;
                    } catch (ActivityNotFoundException e) {
                        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, plainUri));
                        return;
                    }
                }
                AppUtils.showToast(this.activity, "No WhatsApp link configured");
                return;
            case 9:
                ConfigData configData2 = this.activity.getConfigData();
                String facebookLink = configData2 != null ? configData2.getFacebook() : null;
                if (facebookLink != null && facebookLink.length() != 0) {
                    // The config and link are read again; if either is now null, the click does
                    // nothing.
                    ConfigData configData3 = this.activity.getConfigData();
                    if (configData3 == null) {
                        return;
                    }
                    String facebookLink2 = configData3.getFacebook();
                    if (facebookLink2 == null) {
                        return;
                    }
                    facebookLink2 = StringsKt.removeSuffix(facebookLink2, "/");
                    Uri deepLink = Uri.parse("fb://facewebmodal/f?href=".concat(facebookLink2));
                    Uri directLink = Uri.parse(facebookLink2);
                    Intent intent = new Intent(Intent.ACTION_VIEW, deepLink);
                    try {
                        this.activity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, directLink));
                        return;
                    }
                }
                AppUtils.showToast(this.activity, "No Facebook Link");
                return;
            default:
                // Closes all drawers if the start drawer is open, otherwise opens it; an unset
                // drawerLayout throws the Kotlin uninitialized-property exception.
                DrawerLayout drawerLayout = this.activity.drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    DrawerLayout drawerLayout2 = this.activity.drawerLayout;
                    if (drawerLayout2 != null) {
                        drawerLayout2.closeDrawers();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                } else {
                    DrawerLayout drawerLayout3 = this.activity.drawerLayout;
                    if (drawerLayout3 != null) {
                        drawerLayout3.openDrawer(Gravity.START);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
        }
    }
}

/*
 * Lazy value factory for UserAssetUrlActivity; kind selects what invoke builds. Kind 0 inflates
 * the activity layout into a binding with two edit texts, kind 1 makes a File for the resolved
 * asset path, and any other kind reads the assetId intent extra. Each call builds a new value.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.v2ray.ang.ui.UserAssetUrlActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import one.shield.tunnel.R;

public final class UserAssetUrlLazyProvider implements Function0 {
    public final int kind;
    public final UserAssetUrlActivity activity;

    public UserAssetUrlLazyProvider(UserAssetUrlActivity userAssetUrlActivity, int i) {
        this.kind = i;
        this.activity = userAssetUrlActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = UserAssetUrlActivity.stable;
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.activity_user_asset_url, null, false);
                int i2 = R.id.et_remarks;
                // Both EditTexts must be present; i2 holds the ID being looked up, so the
                // exception names the one that is missing.
                EditText editText = (EditText) ViewLookup.findChildViewById(R.id.et_remarks, inflate);
                if (editText != null) {
                    i2 = R.id.et_url;
                    EditText editText2 = (EditText) ViewLookup.findChildViewById(R.id.et_url, inflate);
                    if (editText2 != null) {
                        return new UserAssetUrlBinding((ScrollView) inflate, editText, editText2);
                    }
                }
                // For example, if et_remarks is found but et_url is not, i2 is R.id.et_url and the
                // message gives that resource's name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                int i3 = UserAssetUrlActivity.stable;
                Regex regex = AssetPaths.regex;
                String path = AssetPaths.resolveAssetPath(this.activity);
                return new File(path);
            default:
                int i4 = UserAssetUrlActivity.stable;
                String stringExtra = this.activity.getIntent().getStringExtra("assetId");
                // A missing extra becomes the empty string, so the result is never null.
                return stringExtra == null ? "" : stringExtra;
        }
    }
}

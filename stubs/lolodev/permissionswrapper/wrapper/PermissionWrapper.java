/*
 * Stand-in for lolodev.permissionswrapper's PermissionWrapper (not served by a registry here):
 * request() calls onGrant when every permission is held; otherwise a headless fragment asks
 * Android for the missing ones and calls onGrant, or onDenied with the first one refused, from
 * the answer. A refusal shows the rationale.
 */
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

public class PermissionWrapper {
    private final Builder builder;

    private PermissionWrapper(Builder builder) {
        this.builder = builder;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : builder.permissions) {
            if (ContextCompat.checkSelfPermission(builder.activity, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty()) {
            builder.callBack.onGrant();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.wrapper = this;
        ((FragmentActivity) builder.activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    void onAnswer(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (builder.rationale != null)
                    Toast.makeText(builder.activity, builder.rationale, Toast.LENGTH_LONG).show();
                builder.callBack.onDenied(permissions[i]);
                return;
            }
        }
        builder.callBack.onGrant();
    }

    public static class RequestFragment extends Fragment {
        PermissionWrapper wrapper;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (wrapper != null)
                wrapper.onAnswer(permissions, grantResults);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private String rationale;
        private OnRequestPermissionsCallBack callBack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        /**
         * The flag is ignored in this stub, so a refusal only shows the rationale toast and calls
         * onDenied; the library's option, when set, leads the user on to the app's page in the
         * system settings to grant the permission there.
         */
        public Builder addPermissionsGoSettings(boolean goSettings) {
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}

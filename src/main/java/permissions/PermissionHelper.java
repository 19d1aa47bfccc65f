/*
 * Checks and requests Android runtime permissions. hasPermission maps a media type code to the
 * permissions it needs: READ_MEDIA_* on API 33+, otherwise READ_EXTERNAL_STORAGE.
 * requestPermissions acts only for a live PermissionFragment. It requests just the missing
 * permissions, or calls onGranted at once when none are missing or the API is below 23.
 */
package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.pinyin.ViewFinder;

import fragment.PermissionFragment;

import java.util.ArrayList;

public final class PermissionHelper {

	/**
	 * Created on the first getInstance call; the second null check inside the lock stops two
	 * threads from each creating one.
	 */
	public static PermissionHelper instance;

	public static PermissionHelper getInstance(){
		if(instance==null){
			synchronized(PermissionHelper.class){
				if(instance==null){
					instance = new PermissionHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * Type codes: 1 images, 2 video, 3 audio, and any other value needs both images and video.
	 * Below API 33 the type is ignored.
	 */
	public static boolean hasPermission(int type,Context ctx) {
        boolean isAndroid13  = Build.VERSION.SDK_INT >= 33;
        if (isAndroid13) {
            if (type == 1) {
               return hasPermissions(ctx, new String[]{Manifest.permission.READ_MEDIA_IMAGES});
            }else if (type == 2) {
                return hasPermissions(ctx, new String[]{Manifest.permission.READ_MEDIA_VIDEO});
            }else if (type == 3) {
                return hasPermissions(ctx, new String[]{Manifest.permission.READ_MEDIA_AUDIO});
            }else {
                return hasPermissions(ctx, new String[]{Manifest.permission.READ_MEDIA_IMAGES}) && hasPermissions(ctx, new String[]{Manifest.permission.READ_MEDIA_VIDEO});
            }
        } else {
            return hasPermissions(ctx, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
	}

    /**
     * A null or empty array counts as granted; the first missing permission returns false.
     */
    public static boolean hasPermissions(Context ctx, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(ctx.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
	

	public final void requestPermissions(Fragment fragment, String[] permissions,PermissionCallback callback){
    	ArrayList<String[]> list = new ArrayList<>();
		list.add(permissions);

        // If the activity is dead or the fragment is not a PermissionFragment, the method returns
        // without calling the callback at all.
        if(!ViewFinder.isActivityDead(fragment.getActivity())){
            if(fragment instanceof PermissionFragment){
                // Below API 23 permissions are granted at install, so execution falls through to
                // onGranted.
                if(Build.VERSION.SDK_INT>=23){
                    FragmentActivity activity = fragment.getActivity();
                    ArrayList<String> permissionList = new ArrayList<>();
                    for(String[] permissionArr : list){
                        for(String permission : permissionArr){
                            if(ContextCompat.checkSelfPermission(activity,permission)!= PackageManager.PERMISSION_GRANTED)
                                permissionList.add(permission);
                        }
                    }
                    // Example: asking for camera and audio with camera already granted requests
                    // only audio. The callback is stored on the fragment before the request is
                    // made.
                    if(permissionList.size()>0){
                        PermissionFragment f = ((PermissionFragment)fragment);
                        f.callback = callback;
                        String [] permissionArr = new String[permissionList.size()];
                        permissionList.toArray(permissionArr);
                        fragment.requestPermissions(permissionArr, 10086);
                        return;
                    }
                }
                callback.onGranted();
            }
        }
	}
}

/*
 * Gathers unrelated static helpers. One resolves a picture-selector media path, and another hides
 * the soft keyboard. A third builds the permission explanation texts keyed by Manifest permission
 * name, and the last plays a shutter sound.
 */
package com.selvodex.cool.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import com.hxxj.cbcb.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   :字符串相关公共方法
 * </pre>
 */
public class VTBStringUtils {

    /**
     * 1f is full volume on MediaPlayer's 0 to 1 scale and is used for both the left and right
     * channels.
     */
    private static final float BEEP_VOLUME = 1f;

    public static String getPictureSelectorPath(Context mContext, LocalMedia media) {
        // content: URIs are resolved to a file path through PictureFileUtils; any other path is
        // returned unchanged.
        if (PictureMimeType.isContent(media.getPath())) {
            return PictureFileUtils.getPath(mContext, Uri.parse(media.getPath()));
        } else {
            return media.getPath();
        }
    }

    /**
     * 关闭软键盘
     *
     * @param context           上下文对象
     */
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The context must be an Activity, since it is cast. When no view has focus, nothing
            // is hidden.
            if (((Activity) context).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }


    /**
     * 需要权限的解释
     */
    public static Map<String, String> getPersmissionsPrompt(Context mContext) {
        // A new map is built on each call. WallpaperDetailsActivity passes it to PermissionHelper
        // as the prompt texts, and the two storage permissions share one identical text.
        Map<String, String> map = new HashMap<>();
        /**存储权限说明*/
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n" +
                "  用于在视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n" +
                "  用于在视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  用于获取用户的定位信息\n\n\n");
        map.put(Manifest.permission.CAMERA, "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        map.put(Manifest.permission.RECORD_AUDIO, "录音权限--\n  用于视频录制过程中音频的获取\n\n\n");
        map.put(Manifest.permission.READ_PHONE_STATE, "设备信息权限--\n  用于视频模板编辑过程中获取设备id,对使用体验的提升\n\n\n");
        return map;
    }

    /**
     * 播放快门声音
     */
    public static void playerScanWav(Context mContext) {
        // Each call creates its own player, so overlapping calls play in parallel.
        MediaPlayer player = MediaPlayer.create(mContext, R.raw.kuaimen);
        player.setVolume(BEEP_VOLUME, BEEP_VOLUME);
        // Releasing on completion frees each player once its sound ends, since no reference to it
        // is kept.
        player.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());
        player.start();
    }
}

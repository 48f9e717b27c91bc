/*
 * Picks one local file path from a picture-selector media item, trying fallbacks in a fixed order.
 */
package com.pelbelio.smart.dazhu.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public class PictureUtil {

    // 选中图片的本地路径：依次取压缩后、Android Q 复制到沙盒后、真实路径，都没有时取原路径
    public static String getPathByLocalMedia(LocalMedia media) {
        // The compressed path counts only when the item is flagged compressed, so a compress path
        // left on an uncompressed item is skipped.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}

/*
 * Value object recording an image's pixel width and height together with two string locations, all
 * fixed once at construction.
 */
package com.sytedor.phonecontactscall;

public final class ImageAssetInfo {

    public final int width;
    public final int height;

    public final String assetPath;

    public final String absoluteUrl;

    public ImageAssetInfo(int width, int height, String assetPath, String absoluteUrl) {
        this.width = width;
        this.height = height;
        this.assetPath = assetPath;
        this.absoluteUrl = absoluteUrl;
    }
}

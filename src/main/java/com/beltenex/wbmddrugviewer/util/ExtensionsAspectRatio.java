package com.beltenex.wbmddrugviewer.util;

public class ExtensionsAspectRatio {

    /**
     * Utility method to maintain aspect ratio for new height
     * @param width - provide original source width
     * @param height - provide original source height
     * @param newWidth - provide destination width
     * @return new proportional height value
     */
    public static int getAdjustedHeight(int width, int height, int newWidth){
        // This is int arithmetic, so the result truncates. For example, 400x300 scaled to width
        // 200 gives 200*300/400 = 150. A width of 0 throws ArithmeticException.
        return (newWidth * height) / width;
    }

    /**
     * Utility method to maintain aspect ratio for new width
     * @param width - provide original source width
     * @param height - provide original source height
     * @param newHeight - provide destination height
     * @return new proportional width value
     */
    public static int getAdjustedWidth(int width, int height, int newHeight){
        // This mirrors getAdjustedHeight. For example, 400x300 scaled to height 150 gives
        // 150*400/300 = 200. A height of 0 throws.
        return (newHeight * width)  / height;
    }

}

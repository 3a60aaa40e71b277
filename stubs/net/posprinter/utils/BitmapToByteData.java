// Replacement of the printer maker's command library (net.posprinter.utils), written from its
// callers in this project and ../shared/commands.md.
package net.posprinter.utils;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Turns a bitmap's pixels into print dots and packs them in the printers' bit layouts.
 */
public class BitmapToByteData {

    public enum BmpType {
        Threshold, Grey, Dithering
    }

    public enum AlignType {
        Left, Center, Right
    }

    private static final int[][] BAYER = {{0, 8, 2, 10}, {12, 4, 14, 6}, {3, 11, 1, 9}, {15, 7, 13, 5}};

    /**
     * Dots to print, [row][column]: each pixel over white, its luminance, then the type's rule.
     */
    static boolean[][] toDots(Bitmap bmp, BmpType type) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        float[][] value = new float[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                value[y][x] = luminance(pixels[y * w + x]);
            }
        }
        boolean[][] dots = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float v = value[y][x];
                if (type == BmpType.Threshold) {
                    dots[y][x] = v < 128;
                } else if (type == BmpType.Grey) {
                    dots[y][x] = v < 16 * BAYER[y % 4][x % 4] + 8;
                } else {
                    dots[y][x] = v < 128;
                    float e = dots[y][x] ? v : v - 255;
                    if (x + 1 < w) value[y][x + 1] += e * 7 / 16;
                    if (y + 1 < h) {
                        if (x > 0) value[y + 1][x - 1] += e * 3 / 16;
                        value[y + 1][x] += e * 5 / 16;
                        if (x + 1 < w) value[y + 1][x + 1] += e / 16;
                    }
                }
            }
        }
        return dots;
    }

    private static int luminance(int argb) {
        int a = argb >>> 24;
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            int c = argb >> (16 - 8 * i) & 0xFF;
            rgb[i] = (c * a + 255 * (255 - a)) / 255;
        }
        return (299 * rgb[0] + 587 * rgb[1] + 114 * rgb[2] + 500) / 1000;
    }

    /**
     * The dots of a raster image width dots wide: a wider bitmap is scaled down to it, and the
     * converted image is placed on a white canvas of that width as the alignment says.
     */
    static boolean[][] fitToWidth(Bitmap bmp, BmpType type, AlignType align, int width) {
        if (bmp.getWidth() > width) {
            int height = Math.max(1, Math.round((float) bmp.getHeight() * width / bmp.getWidth()));
            bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        }
        boolean[][] image = toDots(bmp, type);
        int w = bmp.getWidth();
        int offset = align == AlignType.Left ? 0 : align == AlignType.Center ? (width - w) / 2 : width - w;
        boolean[][] canvas = new boolean[image.length][width];
        for (int y = 0; y < image.length; y++) {
            System.arraycopy(image[y], 0, canvas[y], offset, w);
        }
        return canvas;
    }

    /**
     * Raster format: rows from the top, ceil(width / 8) bytes each, bit 7 the leftmost dot. A dot
     * is bit 1 and blank bit 0, or the other way round when inverted (TSPL).
     */
    static byte[] raster(boolean[][] dots, boolean inverted) {
        int bytesPerRow = (dots[0].length + 7) / 8;
        byte[] out = new byte[bytesPerRow * dots.length];
        if (inverted) {
            Arrays.fill(out, (byte) 0xFF);
        }
        for (int y = 0; y < dots.length; y++) {
            for (int x = 0; x < dots[y].length; x++) {
                if (dots[y][x]) out[y * bytesPerRow + x / 8] ^= 0x80 >> (x % 8);
            }
        }
        return out;
    }

    /**
     * Column format: ceil(width / 8) * 8 columns from the left, each ceil(height / 8) bytes from
     * the top, bit 7 the top dot of a byte's 8 rows.
     */
    static byte[] columns(boolean[][] dots) {
        int bytesPerColumn = (dots.length + 7) / 8;
        byte[] out = new byte[(dots[0].length + 7) / 8 * 8 * bytesPerColumn];
        for (int y = 0; y < dots.length; y++) {
            for (int x = 0; x < dots[y].length; x++) {
                if (dots[y][x]) out[x * bytesPerColumn + y / 8] |= 0x80 >> (y % 8);
            }
        }
        return out;
    }
}

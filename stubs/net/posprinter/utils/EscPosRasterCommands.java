// Replacement of the printer maker's command library (net.posprinter.utils), written from its
// callers in this project and ../shared/commands.md.
package net.posprinter.utils;

import android.graphics.Bitmap;

import java.util.List;

/**
 * ESC/POS commands that the Pos58 and Pos80 classes share: barcode settings, positions and images.
 */
class EscPosRasterCommands extends EscPosCommands {

    public static byte[] CancelChineseCharModel() {
        return cmd(28, 46);
    }

    public static byte[] defineuserDefinedCharacters(int c, int x, byte[] data) {
        return userDefinedCharacter(3, c, x, data);
    }

    public static byte[] selectOrCancelCW90(int n) {
        return cmd(27, 86, n);
    }

    public static byte[] selectOrCancelInvertPrintModel(int n) {
        return cmd(29, 66, n);
    }

    public static byte[] selectCharacterSize(int n) {
        return cmd(29, 33, n);
    }

    public static byte[] selectHRICharacterPrintPosition(int n) {
        return cmd(29, 72, n);
    }

    public static byte[] selectHRIFont(int n) {
        return cmd(29, 102, n);
    }

    public static byte[] setBarcodeHeight(int n) {
        return cmd(29, 104, n);
    }

    public static byte[] setBarcodeWidth(int n) {
        return cmd(29, 119, n);
    }

    public static byte[] printDownLoadBmp(int n) {
        return cmd(29, 47, n);
    }

    public static byte[] setAbsolutePrintPosition(int nL, int nH) {
        return cmd(27, 36, nL, nH);
    }

    public static byte[] setRelativeHorizontalPrintPosition(int nL, int nH) {
        return cmd(27, 92, nL, nH);
    }

    public static byte[] setLeftSpace(int nL, int nH) {
        return cmd(29, 76, nL, nH);
    }

    public static byte[] setPrintAreaWidth(int nL, int nH) {
        return cmd(29, 87, nL, nH);
    }

    public static byte[] setHorizontalAndVerticalMoveUnit(int x, int y) {
        return cmd(29, 80, x, y);
    }

    public static byte[] printBmpInFLASH(int n, int m) {
        return cmd(28, 112, n, m);
    }

    public static byte[] selectBmpModel(int m, int nL, int nH, byte[] data) {
        return concat(cmd(27, 42, m, nL, nH), data);
    }

    /**
     * GS v 0: the whole image as one raster, width dots wide.
     */
    public static byte[] printRasterBmp(int m, Bitmap bmp, BitmapToByteData.BmpType type,
                                        BitmapToByteData.AlignType align, int width) {
        boolean[][] dots = BitmapToByteData.fitToWidth(bmp, type, align, width);
        int x = (width + 7) / 8;
        int y = dots.length;
        return concat(cmd(29, 118, 48, m, x, x >> 8, y, y >> 8), BitmapToByteData.raster(dots, false));
    }

    /**
     * GS *: the image kept in the printer for printDownLoadBmp.
     */
    public static byte[] definedDownLoadBmp(Bitmap bmp, BitmapToByteData.BmpType type) {
        boolean[][] dots = BitmapToByteData.toDots(bmp, type);
        return concat(cmd(29, 42, (bmp.getWidth() + 7) / 8, (bmp.getHeight() + 7) / 8), BitmapToByteData.columns(dots));
    }

    /**
     * FS q: the images stored in flash under n, in list order.
     */
    public static byte[] definedFlashBmp(List<Bitmap> bmps, int n, BitmapToByteData.BmpType type) {
        byte[] out = cmd(28, 113, n);
        for (Bitmap bmp : bmps) {
            int x = (bmp.getWidth() + 7) / 8;
            int y = (bmp.getHeight() + 7) / 8;
            out = concat(out, cmd(x, x >> 8, y, y >> 8), BitmapToByteData.columns(BitmapToByteData.toDots(bmp, type)));
        }
        return out;
    }
}

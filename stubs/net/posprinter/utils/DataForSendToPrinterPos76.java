// Replacement of the printer maker's command library (net.posprinter.utils), written from its
// callers in this project and ../shared/commands.md.
package net.posprinter.utils;

import android.graphics.Bitmap;

/**
 * ESC/POS commands of 76 mm impact (slip) printers; the shared ones come from EscPosCommands.
 */
public class DataForSendToPrinterPos76 extends EscPosCommands {

    public static byte[] cancelChineseCharModel() {
        return EscPosRasterCommands.CancelChineseCharModel();
    }

    public static byte[] defineuserDefinedCharacters(int c, int x, byte[] data) {
        return userDefinedCharacter(2, c, x, data);
    }

    public static byte[] PrintAndCarriageReturn() {
        return cmd(13);
    }

    public static byte[] executePrintDataSaveByTransformToHex() {
        return cmd(29, 40, 65, 2, 0, 0, 1);
    }

    public static byte[] selectPrintTransducerOutPutPageOutSignal(int n) {
        return cmd(27, 99, 51, n);
    }

    public static byte[] selectPrintTransducerStopPrint(int n) {
        return cmd(27, 99, 52, n);
    }

    public static byte[] sendRealtimestatus(int n) {
        return cmd(16, 4, n);
    }

    public static byte[] requestRealtimeForPrint(int n) {
        return cmd(16, 5, n);
    }

    public static byte[] returnState(int n) {
        return cmd(29, 114, n);
    }

    public static byte[] openOrCloseAutoReturnPrintState(int n) {
        return cmd(29, 97, n);
    }

    public static byte[] printAndBackFeed(int n) {
        return cmd(27, 75, n);
    }

    public static byte[] printAndFeedUnidirection(int n) {
        return cmd(27, 101, n);
    }

    public static byte[] printHeadReplaceEnter() {
        return cmd(27, 60);
    }

    public static byte[] printHeaderRecordAndFeedToPrintStartPosition() {
        return cmd(29, 60);
    }

    public static byte[] feedBlackPaperToPrintPosition() {
        return cmd(29, 12);
    }

    public static byte[] feedpaperToOrderEnd() {
        return cmd(27, 127);
    }

    public static byte[] setOrderLength(int nL, int nH) {
        return cmd(27, 126, nL, nH);
    }

    public static byte[] setRollBackLength(int n) {
        return cmd(27, 94, n);
    }

    public static byte[] setBlackPositionRecord(int a, int m, int nL, int nH) {
        return cmd(29, 40, 70, 4, 0, a, m, nL, nH);
    }

    public static byte[] setConnectWaitTime(int t1, int t2) {
        return cmd(29, 122, 48, t1, t2);
    }

    public static byte[] selectPrintColor(int n) {
        return cmd(27, 114, n);
    }

    public static byte[] selectOrCancelUnidirectionPrint(int n) {
        return cmd(27, 85, n);
    }

    public static byte[] cancelUserDefinedChineseChar(int c2) {
        return cmd(28, 63, 0xFE, c2);
    }

    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        return cmd(29, 86, m, n);
    }

    /**
     * ESC * bands of 8 dot rows, line spacing set to one band, ESC 2 at the end.
     */
    public static byte[] selectBmpModel(int m, Bitmap bmp, BitmapToByteData.BmpType type) {
        int w = bmp.getWidth();
        int bands = (bmp.getHeight() + 7) / 8;
        byte[] columns = BitmapToByteData.columns(BitmapToByteData.toDots(bmp, type));
        byte[] out = setLineSpaceing(16);
        for (int band = 0; band < bands; band++) {
            byte[] line = new byte[w];
            for (int x = 0; x < w; x++) {
                line[x] = columns[x * bands + band];
            }
            out = concat(out, cmd(27, 42, m, w, w >> 8), line, printAndFeedLine());
        }
        return concat(out, setDefultLineSpacing());
    }
}

// Replacement of the printer maker's command library (net.posprinter.utils), written from its
// callers in this project and ../shared/commands.md.
package net.posprinter.utils;

/**
 * ESC/POS commands of 58 mm receipt printers; the shared ones come from the classes it extends.
 */
public class DataForSendToPrinterPos58 extends EscPosRasterCommands {

    private static String charsetName = "gbk";

    public static void setCharsetName(String name) {
        charsetName = name;
    }

    /**
     * GS k with m and n as given; n is unused in form 1.
     */
    public static byte[] printBarcode(int m, int n, String content) {
        return barcode(m, n, encode(content, charsetName));
    }

    /**
     * CODE128 in code set B unless the content selects a code set itself.
     */
    public static byte[] printcode128(String content) {
        if (!content.startsWith("{A") && !content.startsWith("{B") && !content.startsWith("{C")) {
            content = "{B" + content;
        }
        byte[] data = encode(content, charsetName);
        return barcode(73, data.length, data);
    }

    public static byte[] checkLableAndGap() {
        return cmd(29, 12);
    }

    public static byte[] endOfLable() {
        return cmd(12);
    }

    public static byte[] openOrCloseLableModelInReceip(boolean on) {
        return cmd(27, 77, 59, on ? 48 : 49, 10, 0);
    }

    public static byte[] setTheLableWidth(int n) {
        return cmd(29, 87, n, n >> 8);
    }

    public static byte[] setSpeed(int n) {
        return cmd(29, 40, 75, 2, 0, 50, n);
    }

    public static byte[] setDormancyTime(int n) {
        return cmd(29, 124, 0, n);
    }

    public static byte[] setOffTime(int n) {
        return cmd(29, 124, 1, n);
    }

    public static byte[] queryPrinterState() {
        return cmd(27, 118);
    }

    public static byte[] selectFontB() {
        return selectFont(1);
    }

    public static byte[] seletFontA() {
        return selectFont(0);
    }
}

// Replacement of the printer maker's command library (net.posprinter.utils), written from its
// callers in this project and ../shared/commands.md.
package net.posprinter.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * ESC/POS commands that the Pos58, Pos76 and Pos80 classes share, and the byte helpers of the
 * command classes.
 */
class EscPosCommands {

    static byte[] cmd(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    static byte[] encode(String text, String charsetName) {
        return text.getBytes(Charset.forName(charsetName));
    }

    /**
     * GS k: form 1 (m up to 6) ends the data with NUL, form 2 gives the data length n.
     */
    static byte[] barcode(int m, int n, byte[] data) {
        return m <= 6 ? concat(cmd(29, 107, m), data, cmd(0)) : concat(cmd(29, 107, m, n), data);
    }

    /**
     * ESC &amp; y c c x: one user-defined character c, x dot columns of y bytes each.
     */
    static byte[] userDefinedCharacter(int y, int c, int x, byte[] data) {
        return concat(cmd(27, 38, y, c, c, x), data);
    }

    public static byte[] initializePrinter() {
        return cmd(27, 64);
    }

    public static byte[] printAndFeedLine() {
        return cmd(10);
    }

    public static byte[] horizontalPositioning() {
        return cmd(9);
    }

    public static byte[] setDefultLineSpacing() {
        return cmd(27, 50);
    }

    public static byte[] selectChineseCharModel() {
        return cmd(28, 38);
    }

    public static byte[] printAndFeed(int n) {
        return cmd(27, 74, n);
    }

    public static byte[] printAndFeedForward(int n) {
        return cmd(27, 100, n);
    }

    public static byte[] setLineSpaceing(int n) {
        return cmd(27, 51, n);
    }

    public static byte[] setCharRightSpace(int n) {
        return cmd(27, 32, n);
    }

    public static byte[] selectPrintModel(int n) {
        return cmd(27, 33, n);
    }

    public static byte[] selectOrCancelUnderlineModel(int n) {
        return cmd(27, 45, n);
    }

    public static byte[] selectOrCancelBoldModel(int n) {
        return cmd(27, 69, n);
    }

    public static byte[] selectOrCancelDoubelPrintModel(int n) {
        return cmd(27, 71, n);
    }

    public static byte[] selectFont(int n) {
        return cmd(27, 77, n);
    }

    public static byte[] selectInternationalCharacterSets(int n) {
        return cmd(27, 82, n);
    }

    public static byte[] selectAlignment(int n) {
        return cmd(27, 97, n);
    }

    public static byte[] selectCharacterCodePage(int n) {
        return cmd(27, 116, n);
    }

    public static byte[] selectOrCancelConvertPrintModel(int n) {
        return cmd(27, 123, n);
    }

    public static byte[] selectOrCancleCustomChar(int n) {
        return cmd(27, 37, n);
    }

    public static byte[] cancelUserDefinedCharacters(int n) {
        return cmd(27, 63, n);
    }

    public static byte[] allowOrForbidPressButton(int n) {
        return cmd(27, 99, 53, n);
    }

    public static byte[] setChineseCharacterModel(int n) {
        return cmd(28, 33, n);
    }

    public static byte[] selectOrCancelChineseCharUnderLineModel(int n) {
        return cmd(28, 45, n);
    }

    public static byte[] selectOrCancelChineseCharDoubleWH(int n) {
        return cmd(28, 87, n);
    }

    public static byte[] creatCashboxContorlPulse(int m, int t1, int t2) {
        return cmd(27, 112, m, t1, t2);
    }

    public static byte[] setChineseCharLeftAndRightSpace(int n1, int n2) {
        return cmd(28, 83, n1, n2);
    }

    public static byte[] setHorizontalmovementPosition(byte[] data) {
        return concat(cmd(27, 68), data, cmd(0));
    }

    public static byte[] definedUserDefinedChineseChar(int c2, byte[] data) {
        return concat(cmd(28, 50, 0xFE, c2), data);
    }
}

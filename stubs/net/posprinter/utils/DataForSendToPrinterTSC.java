// Replacement of the printer maker's command library (net.posprinter.utils), written from its
// callers in this project and ../shared/commands.md.
package net.posprinter.utils;

import android.graphics.Bitmap;

import java.math.BigDecimal;

/**
 * TSPL commands of label printers: each member returns one command line, encoded with the
 * charset set by setCharsetName.
 */
public class DataForSendToPrinterTSC {

    private static String charsetName = "gbk";

    public static void setCharsetName(String name) {
        charsetName = name;
    }

    private static byte[] encode(String text) {
        return EscPosCommands.encode(text, charsetName);
    }

    /**
     * The command name, then its parameters separated by commas, as one line.
     */
    private static byte[] command(String name, Object... params) {
        StringBuilder line = new StringBuilder(name);
        for (int i = 0; i < params.length; i++) {
            line.append(i == 0 ? " " : ",").append(params[i]);
        }
        return encode(line.append("\r\n").toString());
    }

    private static String quote(String text) {
        return "\"" + text.replace("\"", "\\[\"]") + "\"";
    }

    private static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static String mm(double value) {
        return number(value) + " mm";
    }

    private static String dot(int value) {
        return value + " dot";
    }

    public static byte[] initialPrinter() {
        return command("INITIALPRINTER");
    }

    public static byte[] sizeBymm(double m, double n) {
        return command("SIZE", mm(m), mm(n));
    }

    public static byte[] sizeByinch(double m, double n) {
        return command("SIZE", number(m), number(n));
    }

    public static byte[] sizeBydot(int m, int n) {
        return command("SIZE", dot(m), dot(n));
    }

    public static byte[] gapBymm(double m, double n) {
        return command("GAP", mm(m), mm(n));
    }

    public static byte[] gapByinch(double m, double n) {
        return command("GAP", number(m), number(n));
    }

    public static byte[] gapBydot(int m, int n) {
        return command("GAP", dot(m), dot(n));
    }

    public static byte[] blineBymm(double m, double n) {
        return command("BLINE", mm(m), mm(n));
    }

    public static byte[] blineByinch(double m, double n) {
        return command("BLINE", number(m), number(n));
    }

    public static byte[] blineBydot(int m, int n) {
        return command("BLINE", dot(m), dot(n));
    }

    public static byte[] offSetBymm(double m) {
        return command("OFFSET", mm(m));
    }

    public static byte[] offSetByinch(double m) {
        return command("OFFSET", number(m));
    }

    public static byte[] offSetBydot(int m) {
        return command("OFFSET", dot(m));
    }

    public static byte[] limitFeedBymm(double m) {
        return command("LIMITFEED", mm(m));
    }

    public static byte[] limitFeedByinch(double m) {
        return command("LIMITFEED", number(m));
    }

    public static byte[] limitFeedBydot(int m) {
        return command("LIMITFEED", dot(m));
    }

    public static byte[] gapDetect() {
        return command("GAPDETECT");
    }

    public static byte[] gapDetect(int x, int y) {
        return command("GAPDETECT", x, y);
    }

    public static byte[] blineDetect(int x, int y) {
        return command("BLINEDETECT", x, y);
    }

    public static byte[] autoDetect(int x, int y) {
        return command("AUTODETECT", x, y);
    }

    public static byte[] speed(double m) {
        return command("SPEED", number(m));
    }

    public static byte[] density(int m) {
        return command("DENSITY", m);
    }

    public static byte[] direction(int m) {
        return command("DIRECTION", m);
    }

    public static byte[] shift(int m) {
        return command("SHIFT", m);
    }

    public static byte[] reference(int x, int y) {
        return command("REFERENCE", x, y);
    }

    public static byte[] country(String m) {
        return command("COUNTRY", m);
    }

    public static byte[] codePage(String m) {
        return command("CODEPAGE", m);
    }

    public static byte[] cls() {
        return command("CLS");
    }

    public static byte[] formFeed() {
        return command("FORMFEED");
    }

    public static byte[] home() {
        return command("HOME");
    }

    public static byte[] cut() {
        return command("CUT");
    }

    public static byte[] eoj() {
        return command("EOJ");
    }

    public static byte[] feed(int n) {
        return command("FEED", n);
    }

    public static byte[] backFeed(int n) {
        return command("BACKFEED", n);
    }

    public static byte[] delay(int ms) {
        return command("DELAY", ms);
    }

    public static byte[] print(int m) {
        return command("PRINT", m);
    }

    public static byte[] print(int m, int n) {
        return command("PRINT", m, n);
    }

    public static byte[] sound(int level, int interval) {
        return command("SOUND", level, interval);
    }

    public static byte[] selfTest(String m) {
        return m.isEmpty() ? command("SELFTEST") : command("SELFTEST", m);
    }

    public static byte[] disPlay(String m) {
        return command("DISPLAY", m);
    }

    public static byte[] bar(int x, int y, int w, int h) {
        return command("BAR", x, y, w, h);
    }

    public static byte[] box(int x, int y, int xEnd, int yEnd, int thick) {
        return command("BOX", x, y, xEnd, yEnd, thick);
    }

    public static byte[] ellipse(int x, int y, int w, int h, int thick) {
        return command("ELLIPSE", x, y, w, h, thick);
    }

    public static byte[] erase(int x, int y, int w, int h) {
        return command("ERASE", x, y, w, h);
    }

    public static byte[] reverse(int x, int y, int w, int h) {
        return command("REVERSE", x, y, w, h);
    }

    public static byte[] barCode(int x, int y, String type, int h, int readable, int rot, int narrow, int wide, String content) {
        return command("BARCODE", x, y, quote(type), h, readable, rot, narrow, wide, quote(content));
    }

    public static byte[] text(int x, int y, String font, int rot, int xm, int ym, String text) {
        return command("TEXT", x, y, quote(font), rot, xm, ym, quote(text));
    }

    public static byte[] block(int x, int y, int w, int h, String font, int rot, int xm, int ym, String content) {
        return command("BLOCK", x, y, w, h, quote(font), rot, xm, ym, quote(content));
    }

    public static byte[] block(int x, int y, int w, int h, String font, int rot, int xm, int ym, int space, int align, String content) {
        return command("BLOCK", x, y, w, h, quote(font), rot, xm, ym, space, align, quote(content));
    }

    public static byte[] qrCode(int x, int y, String ecc, int cell, String mode, int rot, String content) {
        return command("QRCODE", x, y, ecc, cell, mode, rot, quote(content));
    }

    public static byte[] qrCode(int x, int y, String ecc, int cell, String mode, int rot, String model, String mask, String content) {
        return command("QRCODE", x, y, ecc, cell, mode, rot, model, mask, quote(content));
    }

    public static byte[] pdf417(int x, int y, int w, int h, int rot, String option, String content) {
        return option.isEmpty() ? command("PDF417", x, y, w, h, rot, quote(content))
                : command("PDF417", x, y, w, h, rot, option, quote(content));
    }

    public static byte[] codeBlockFMode(int x, int y, int rot, int rowHeight, int moduleWidth, String content) {
        return command("CODABLOCK", x, y, rot, rowHeight, moduleWidth, quote(content));
    }

    public static byte[] dmatrix(int x, int y, int w, int h, String content, String unit) {
        return unit.isEmpty() ? command("DMATRIX", x, y, w, h, quote(content))
                : command("DMATRIX", x, y, w, h, unit, quote(content));
    }

    public static byte[] dmatrix(int x, int y, int w, int h, int row, int col, int dotHeight, String content, String unit) {
        return command("DMATRIX", x, y, w, h, (unit.isEmpty() ? "x" : unit) + dotHeight, row, col, quote(content));
    }

    public static byte[] putBmp(int x, int y, String file) {
        return command("PUTBMP", x, y, quote(file));
    }

    public static byte[] putBmp(int x, int y, String file, int mode, int height) {
        return command("PUTBMP", x, y, quote(file), mode, height);
    }

    public static byte[] putpcx(int x, int y, String file) {
        return command("PUTPCX", x, y, quote(file));
    }

    /**
     * BITMAP with the image's rows in TSPL bits (0 burns a dot).
     */
    public static byte[] bitmap(int x, int y, int mode, Bitmap bmp, BitmapToByteData.BmpType type) {
        String header = "BITMAP " + x + "," + y + "," + (bmp.getWidth() + 7) / 8 + "," + bmp.getHeight() + "," + mode + ",";
        return EscPosCommands.concat(encode(header), BitmapToByteData.raster(BitmapToByteData.toDots(bmp, type), true), encode("\r\n"));
    }

    public static byte[] downLoad(String name) {
        return command("DOWNLOAD", quote(name));
    }

    public static byte[] downLoad(String name, String data) {
        return downLoad(name, 0, data);
    }

    /**
     * Memory 1 is flash (F), 2 is the memory card (E); any other value leaves the field out (DRAM).
     */
    public static byte[] downLoad(String name, int memory, String data) {
        String field = memory == 1 ? "F," : memory == 2 ? "E," : "";
        byte[] bytes = encode(data);
        return EscPosCommands.concat(encode("DOWNLOAD " + field + quote(name) + "," + bytes.length + ","), bytes);
    }

    public static byte[] eop() {
        return command("EOP");
    }

    public static byte[] files() {
        return command("FILES");
    }

    public static byte[] move() {
        return command("MOVE");
    }

    public static byte[] kill(String name) {
        return command("KILL", quote(name));
    }

    public static byte[] run(String file) {
        return command("RUN", quote(file));
    }

    public static byte[] checkPrinterStateByPort9100() {
        return EscPosCommands.cmd(27, 33, 63);
    }

    public static byte[] checkPrinterStateByPort4000() {
        return EscPosCommands.cmd(27, 33, 83);
    }
}

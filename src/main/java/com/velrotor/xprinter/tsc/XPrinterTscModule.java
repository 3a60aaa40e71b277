/*
 * Exposes TSC label-printer commands to a uni-app JavaScript layer, one bridge-visible method per
 * command. Nearly every method builds a byte array with DataForSendToPrinterTSC and hands it to
 * addProcessData on the shared XPrinterManager singleton. JS calls append data in the order they
 * are made, between initPrint and commitPrint, which both delegate straight to that manager. The
 * module's only state is mCharset, which it uses to encode the text it builds itself and which
 * setCharsetName also pushes into the library. Encoding failures are routed to failPrint instead
 * of being thrown back across the bridge.
 */
package com.velrotor.xprinter.tsc;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.velrotor.xprinter.XPrinterManager;
import com.velrotor.xprinter.util.ConvertUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterTSC;

/**
 * XPrinter(TSC) Uni-App Android Wrapper Module
 */
public class XPrinterTscModule extends UniModule {

    /**
     * Charset name used by addText and autoDetect through String.getBytes(String), which throws
     * UnsupportedEncodingException for a name the runtime doesn't know. Changing it affects only
     * bytes built after the change, never data already queued.
     */
    private String mCharset = "gbk";

    /**
     * init
     */
    @UniJSMethod
    public void initPrint() {
        // Queues no bytes itself; all job state lives in the singleton manager, so every call on
        // any instance of this module feeds the same job.
        XPrinterManager.getInstance().initPrint();
    }

    @UniJSMethod
    public void commitPrint(UniJSCallback callback) {
        // The JS callback is passed on untouched, so any result or error reported to JS comes from
        // the manager, not from this module.
        XPrinterManager.getInstance().commitPrint(callback);
    }

    /**
     * add text
     */
    @UniJSMethod
    public void addText(String text) {
        // TextUtils.isEmpty treats both null and "" as empty, so such input queues nothing and
        // reports no failure.
        if (!TextUtils.isEmpty(text)) {
            try {
                // Encoding to UTF-8 and decoding again leaves well-formed text unchanged, while an
                // unpaired surrogate comes back as a replacement character before the final
                // encoding.
                byte[] uniData = text.getBytes(StandardCharsets.UTF_8);
                String utf8Text = new String(uniData, StandardCharsets.UTF_8);
                // The final bytes use mCharset, so with the default "gbk" the text "AB" becomes
                // the two bytes 0x41 0x42. Characters the charset can't map are replaced by
                // getBytes rather than throwing; only an unknown charset name reaches the catch.
                XPrinterManager.getInstance().addProcessData(utf8Text.getBytes(mCharset));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // The text is dropped and the manager is told of the failure, so later calls still
                // queue their commands.
                XPrinterManager.getInstance().failPrint(e);
            }
        }
    }

    @UniJSMethod
    public void initialPrinter() {
        // Unlike initPrint, this queues an actual printer command into the current job.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.initialPrinter());
    }
    

    @UniJSMethod
    public void addData(byte[] data) {
        // Null input is skipped silently, while non-null bytes are queued exactly as given,
        // without any charset conversion.
        if (data != null) {
            XPrinterManager.getInstance().addProcessData(data);
        }
    }

    /**
     * set Charset
     */
    @UniJSMethod
    public void setCharsetName(String charset) {
        // No validation happens here, so a bad name surfaces only at the next addText or
        // autoDetect, through failPrint.
        mCharset = charset;
        // The library setter is called statically, so every later command it builds follows this
        // charset, keeping its text in step with what this module encodes.
        DataForSendToPrinterTSC.setCharsetName(charset);
    }

    @UniJSMethod
    public void sizeBymm(double m, double n) {
        // The size, gap, bline, offset and limitFeed families each come in mm, inch and dot forms;
        // all pass their arguments through to the library without checks.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.sizeBymm(m, n));
    }

    @UniJSMethod
    public void sizeByinch(double m, double n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.sizeByinch(m, n));
    }

    @UniJSMethod
    public void sizeBydot(int m, int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.sizeBydot(m, n));
    }

    @UniJSMethod
    public void gapByinch(double m, double n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.gapByinch(m, n));
    }

    @UniJSMethod
    public void gapBymm(double m, double n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.gapBymm(m, n));
    }

    @UniJSMethod
    public void gapBydot(int m, int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.gapBydot(m, n));
    }

    @UniJSMethod
    public void gapDetect() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.gapDetect());
    }

    /**
     * The suffix gives the two-argument library overload its own name for JS, and the same pattern
     * holds for autoDetect2, print2, dmatrix2, putBmp2, qrCode versus qrCode0, block2 and the
     * downLoad variants.
     */
    @UniJSMethod
    public void gapDetect2(int m, int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.gapDetect(m, n));
    }

    @UniJSMethod
    public void blineDetect(int m, int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.blineDetect(m, n));
    }

    @UniJSMethod
    public void autoDetect() {
        // The no-argument form builds its command text here, ending in CR LF, instead of asking
        // the library.
        try {
            // The command is encoded with mCharset like any other text, so an unsupported charset
            // fails the job here as well.
            XPrinterManager.getInstance().addProcessData("AUTODETECT \r\n".getBytes(mCharset));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            XPrinterManager.getInstance().failPrint(e);
        }
    }

    @UniJSMethod
    public void autoDetect2(int m, int n) {
        // The two-argument form comes from the library and is not affected by a bad mCharset.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.autoDetect(m, n));
    }

    @UniJSMethod
    public void blineByinch(double m, double n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.blineByinch(m, n));
    }

    @UniJSMethod
    public void blineBymm(double m, double n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.blineBymm(m, n));
    }

    @UniJSMethod
    public void blineBydot(int m, int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.blineBydot(m, n));
    }

    @UniJSMethod
    public void offSetByinch(double m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.offSetByinch(m));
    }

    @UniJSMethod
    public void offSetBymm(double m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.offSetBymm(m));
    }

    @UniJSMethod
    public void offSetBydot(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.offSetBydot(m));
    }

    @UniJSMethod
    public void speed(double m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.speed(m));
    }

    @UniJSMethod
    public void density(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.density(m));
    }

    @UniJSMethod
    public void direction(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.direction(m));
    }

    @UniJSMethod
    public void reference(int m, int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.reference(m, n));
    }

    @UniJSMethod
    public void shift(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.shift(m));
    }

    @UniJSMethod
    public void country(String m) {
        // The string is handed to the library unchanged; how it is turned into bytes is up to the
        // library's charset setting.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.country(m));
    }

    @UniJSMethod
    public void codePage(String m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.codePage(m));
    }

    @UniJSMethod
    public void cls() {
        // Like every command here, this only appends to the pending data; nothing reaches the
        // printer before commitPrint.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.cls());
    }

    @UniJSMethod
    public void feed(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.feed(m));
    }

    @UniJSMethod
    public void backFeed(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.backFeed(m));
    }

    @UniJSMethod
    public void formFeed() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.formFeed());
    }

    @UniJSMethod
    public void home() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.home());
    }

    @UniJSMethod
    public void print(int m) {
        // One argument goes to the single-argument library print and print2 maps to the
        // two-argument overload; neither checks its values.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.print(m));
    }

    @UniJSMethod
    public void print2(int m, int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.print(m, n));
    }

    @UniJSMethod
    public void sound(int m, int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.sound(m, n));
    }

    @UniJSMethod
    public void cut() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.cut());
    }

    @UniJSMethod
    public void limitFeedByinch(double m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.limitFeedByinch(m));
    }

    @UniJSMethod
    public void limitFeedBymm(double m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.limitFeedBymm(m));
    }

    @UniJSMethod
    public void limitFeedBydot(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.limitFeedBydot(m));
    }

    @UniJSMethod
    public void selfTest(String m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.selfTest(m));
    }

    @UniJSMethod
    public void eoj() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.eoj());
    }

    @UniJSMethod
    public void delay(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.delay(m));
    }

    @UniJSMethod
    public void disPlay(String m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.disPlay(m));
    }

    @UniJSMethod
    public void bar(int m, int n, int w, int h) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.bar(m, n, w, h));
    }

    @UniJSMethod
    public void barCode(int x, int y, String type, int h, int r, int rot, int n, int m, String content) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.barCode(x, y, type, h, r, rot, n, m, content));
    }

    @UniJSMethod
    public void bitmap(int x, int y, int mode, String path, int threshold) {
        // The path is turned into a Bitmap by ConvertUtil, and the result goes straight into the
        // command builder.
        Bitmap bitmap = ConvertUtil.convertToBitmap(path);
        // Only a threshold of exactly 1 selects Threshold conversion; any other value, such as 0,
        // 2 or -1, selects Dithering.
        BitmapToByteData.BmpType bmpType = threshold == 1 ? BitmapToByteData.BmpType.Threshold : BitmapToByteData.BmpType.Dithering;
        // The x, y and mode arguments are passed on unchanged together with the chosen conversion
        // type.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.bitmap(x, y, mode, bitmap, bmpType));
    }

    @UniJSMethod
    public void box(int x, int y, int x_end, int y_end, int thick) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.box(x, y, x_end, y_end, thick));
    }

    @UniJSMethod
    public void ellipse(int x, int y, int width, int height, int thickness) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.ellipse(x, y, width, height, thickness));
    }

    @UniJSMethod
    public void codeBlockFMode(int x, int y, int rotation, int rowHeight, int moduleWidth, String content) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.codeBlockFMode(x, y, rotation, rowHeight, moduleWidth, content));
    }

    @UniJSMethod
    public void dmatrix(int x, int y, int width, int height, String content, String unit) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.dmatrix(x, y, width, height, content, unit));
    }

    @UniJSMethod
    public void dmatrix2(int x, int y, int width, int height, int row, int col, int dotheight, String content, String unit) {
        // Adds row, col and dotheight to the plain dmatrix arguments and calls the longer library
        // overload.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.dmatrix(x, y, width, height, row, col, dotheight, content, unit));
    }

    @UniJSMethod
    public void erase(int x, int y, int width, int height) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.erase(x, y, width, height));
    }

    @UniJSMethod
    public void pdf417(int x, int y, int width, int height, int rotation, String option, String content) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.pdf417(x, y, width, height, rotation, option, content));
    }

    @UniJSMethod
    public void putBmp(int x, int y, String filename){
        // The filename is only placed in the command text; this module opens no file.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.putBmp(x, y, filename));
    }

    @UniJSMethod
    public void putBmp2(int x, int y, String filename, int mode, int height){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.putBmp(x, y, filename, mode, height));
    }

    @UniJSMethod
    public void putpcx(int x, int y, String path) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.putpcx(x, y, path));
    }

    @UniJSMethod
    public void qrCode0(int x, int y, String ecc, int cellWidth, String mode, int rotation, String content) {
        // Takes neither model nor mask, so it maps to the shorter library qrCode overload.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.qrCode(x, y, ecc, cellWidth, mode, rotation, content));
    }

    @UniJSMethod
    public void qrCode(int x, int y, String ecc, int cellWidth, String mode, int rotation, String model, String mask, String content) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.qrCode(x, y, ecc, cellWidth, mode, rotation, model, mask, content));
    }

    @UniJSMethod
    public void reverse(int x, int y, int width, int height) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.reverse(x, y, width, height));
    }

    @UniJSMethod
    public void text(int x, int y, String font, int rotation, int xm, int ym, String text) {
        // Text drawn through this command is encoded by the library, using whatever charset
        // setCharsetName last set there.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.text(x, y, font, rotation, xm, ym, text));
    }

    @UniJSMethod
    public void block(int x, int y, int width, int height, String font, int rotation, int xm, int ym, String content) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.block(x, y, width, height, font, rotation, xm, ym, content));
    }

    @UniJSMethod
    public void block2(int x, int y, int width, int height, String font, int rotation, int xm, int ym, int space, int align, String content) {
        // Adds space and align to the block arguments and calls the longer library overload.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.block(x, y, width, height, font, rotation, xm, ym, space, align, content));
    }

    @UniJSMethod
    public void checkPrinterStateByPort9100() {
        // Only the query bytes are queued; this method reads nothing back.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.checkPrinterStateByPort9100());
    }

    @UniJSMethod
    public void checkPrinterStateByPort4000() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.checkPrinterStateByPort4000());
    }

    @UniJSMethod
    public void downLoad(String name) {
        // The three downLoad methods map to the library overloads taking a name alone, a name with
        // memory and data, and a name with data.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.downLoad(name));
    }

    @UniJSMethod
    public void downLoad2(String name, int memory, String data) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.downLoad(name, memory, data));
    }

    @UniJSMethod
    public void downLoad3(String name, String data){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.downLoad(name, data));
    }

    @UniJSMethod
    public void eop() {
        // Queued like any other command, with no special handling of the job here.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.eop());
    }

    @UniJSMethod
    public void files(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.files());
    }

    @UniJSMethod
    public void kill(String name){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.kill(name));
    }

    @UniJSMethod
    public void move() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.move());
    }

    @UniJSMethod
    public void run(String file){
        // The file name is passed through unchanged, and as with the other commands nothing is
        // sent until commitPrint.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterTSC.run(file));
    }
}

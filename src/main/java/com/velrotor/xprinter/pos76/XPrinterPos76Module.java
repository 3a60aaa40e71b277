/*
 * Exposes a POS76 receipt printer's command set to uni-app script code. Almost every method builds
 * one command as a byte array with DataForSendToPrinterPos76 and hands it to
 * XPrinterManager.getInstance().addProcessData. The exceptions are addText and addData, which
 * queue text or raw bytes, and initPrint and commitPrint, which delegate straight to the manager.
 * This class keeps no print data of its own; whatever is collected lives behind the manager. The
 * order of add calls is the order in which their bytes reach addProcessData.
 */
package com.velrotor.xprinter.pos76;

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
import net.posprinter.utils.DataForSendToPrinterPos76;

public class XPrinterPos76Module extends UniModule {
    /**
     * Charset name that addText uses to encode text. Nothing in this class assigns it again, so
     * text is always encoded as GBK.
     */
    private String mCharset = "gbk";


    @UniJSMethod
    public void initPrint() {
        // Pure delegation; any preparation the manager needs before data is added happens there.
        XPrinterManager.getInstance().initPrint();
    }

    @UniJSMethod
    public void commitPrint(UniJSCallback callback) {
        // The script callback is passed unchanged to the manager, so any result the script sees
        // comes from XPrinterManager.commitPrint, not from this class.
        XPrinterManager.getInstance().commitPrint(callback);
    }

    @UniJSMethod
    public void addText(String text) {
        // TextUtils.isEmpty is true for both null and "", so either one queues nothing and raises
        // no error.
        if (!TextUtils.isEmpty(text)) {
            try {
                // Encoding to UTF-8 and decoding back gives the same characters for a well-formed
                // string, so the printer bytes are decided entirely by the next line.
                String utf8Text = new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                // getBytes with a charset name encodes in GBK, which uses two bytes per common
                // Chinese character. For example, a two-character Chinese string becomes four
                // bytes, while ASCII letters stay one byte each.
                XPrinterManager.getInstance().addProcessData(utf8Text.getBytes(mCharset));
            } catch (UnsupportedEncodingException e) {
                // getBytes(String) throws this only for an unknown charset name. The text is then
                // dropped after a logged stack trace, and the script caller is not told.
                e.printStackTrace();
            }
        }
    }

    @UniJSMethod
    public void initializePrinter() {
        // The initialize command is queued like any other command, so it takes effect at its place
        // in the byte sequence and not immediately.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.initializePrinter());
    }

    @UniJSMethod
    public void addData(byte[] data) {
        // Only null is filtered; an empty array is still handed to addProcessData.
        if (data != null) {
            XPrinterManager.getInstance().addProcessData(data);
        }
    }

    @UniJSMethod
    public void allowOrForbidPressButton(int n) {
        // The value n is forwarded unchecked, as in the other int-argument commands below; any
        // range limits are left to DataForSendToPrinterPos76.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.allowOrForbidPressButton(n));
    }

    @UniJSMethod
    public void cancelChineseCharModel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.cancelChineseCharModel());
    }

    @UniJSMethod
    public void cancelUserDefinedCharacters(int charCode) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.cancelUserDefinedCharacters(charCode));
    }

    @UniJSMethod
    public void cancelUserDefinedChineseChar(int charCode) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.cancelUserDefinedChineseChar(charCode));
    }

    @UniJSMethod
    public void creatCashboxContorlPulse(int pulse, int t1, int t2) {
        // The three values are forwarded as given, with no scaling or bounds check in this class.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.creatCashboxContorlPulse(pulse, t1, t2));
    }

    @UniJSMethod
    public void definedUserDefinedChineseChar(int charCode, byte[] data) {
        // Unlike addData, this method applies no null check to data before the library builds the
        // command.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.definedUserDefinedChineseChar(charCode, data));
    }

    @UniJSMethod
    public void defineuserDefinedCharacters(int charCode, int width, byte[] data) {
        // charCode, width and the glyph bytes go to the library in that order, with no validation
        // here.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.defineuserDefinedCharacters(charCode, width, data));
    }

    @UniJSMethod
    public void executePrintDataSaveByTransformToHex() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.executePrintDataSaveByTransformToHex());
    }

    @UniJSMethod
    public void feedBlackPaperToPrintPosition() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.feedBlackPaperToPrintPosition());
    }

    @UniJSMethod
    public void feedpaperToOrderEnd() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.feedpaperToOrderEnd());
    }

    @UniJSMethod
    public void horizontalPositioning() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.horizontalPositioning());
    }

    @UniJSMethod
    public void openOrCloseAutoReturnPrintState(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.openOrCloseAutoReturnPrintState(n));
    }

    @UniJSMethod
    public void printAndBackFeed(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndBackFeed(n));
    }

    /**
     * The capital first letter is kept in the exposed name, so script code must call it exactly as
     * PrintAndCarriageReturn.
     */
    @UniJSMethod
    public void PrintAndCarriageReturn() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.PrintAndCarriageReturn());
    }

    @UniJSMethod
    public void printAndFeed(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndFeed(n));
    }

    @UniJSMethod
    public void printAndFeedForward(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndFeedForward(n));
    }

    @UniJSMethod
    public void printAndFeedLine() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndFeedLine());
    }

    @UniJSMethod
    public void printAndFeedUnidirection(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndFeedUnidirection(n));
    }

    @UniJSMethod
    public void printHeaderRecordAndFeedToPrintStartPosition() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printHeaderRecordAndFeedToPrintStartPosition());
    }

    @UniJSMethod
    public void printHeadReplaceEnter() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printHeadReplaceEnter());
    }

    @UniJSMethod
    public void requestRealtimeForPrint(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.requestRealtimeForPrint(n));
    }

    @UniJSMethod
    public void returnState(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.returnState(n));
    }

    @UniJSMethod
    public void selectAlignment(int n) {
        // The alignment code n goes directly into the command; convertToAlignType is not involved
        // here.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectAlignment(n));
    }

    /**
     * 打印图片
     */
    @UniJSMethod
    public void selectBmpModel(int mode, String path, int type) {
        // ConvertUtil turns the path string into a Bitmap, and that Bitmap is used as returned
        // with no check before it is passed on.
        Bitmap bitmap = ConvertUtil.convertToBitmap(path);
        // The script's int type is mapped to a BmpType first: for example, type 2 selects Grey,
        // and 0 or 5 select Dithering. mode is forwarded unchanged.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectBmpModel(mode, bitmap, convertToBmpType(type)));
    }

    @UniJSMethod
    public void selectCharacterCodePage(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectCharacterCodePage(n));
    }

    @UniJSMethod
    public void selectChineseCharModel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectChineseCharModel());
    }

    @UniJSMethod
    public void selectCutPagerModerAndCutPager(int state, int feed) {
        // Both state and feed go into the single command that the library builds.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectCutPagerModerAndCutPager(state, feed));
    }

    @UniJSMethod
    public void selectFont(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectFont(n));
    }

    @UniJSMethod
    public void selectInternationalCharacterSets(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectInternationalCharacterSets(n));
    }

    @UniJSMethod
    public void selectOrCancelBoldModel(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelBoldModel(n));
    }

    @UniJSMethod
    public void selectOrCancelChineseCharDoubleWH(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelChineseCharDoubleWH(n));
    }

    @UniJSMethod
    public void selectOrCancelChineseCharUnderLineModel(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelChineseCharUnderLineModel(n));
    }

    @UniJSMethod
    public void selectOrCancelConvertPrintModel(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelConvertPrintModel(n));
    }

    @UniJSMethod
    public void selectOrCancelDoubelPrintModel(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelDoubelPrintModel(n));
    }

    @UniJSMethod
    public void selectOrCancelUnderlineModel(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelUnderlineModel(n));
    }

    @UniJSMethod
    public void selectOrCancelUnidirectionPrint(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelUnidirectionPrint(n));
    }

    @UniJSMethod
    public void selectOrCancleCustomChar(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancleCustomChar(n));
    }

    @UniJSMethod
    public void selectPrintColor(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectPrintColor(n));
    }

    @UniJSMethod
    public void selectPrintModel(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectPrintModel(n));
    }

    @UniJSMethod
    public void selectPrintTransducerOutPutPageOutSignal(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectPrintTransducerOutPutPageOutSignal(n));
    }

    @UniJSMethod
    public void selectPrintTransducerStopPrint(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectPrintTransducerStopPrint(n));
    }

    @UniJSMethod
    public void sendRealtimestatus(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.sendRealtimestatus(n));
    }

    @UniJSMethod
    public void setBlackPositionRecord(int a, int m, int nL, int nH) {
        // All four values are forwarded in the order received; no splitting or combining into
        // bytes happens in this class.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setBlackPositionRecord(a, m, nL, nH));
    }

    @UniJSMethod
    public void setCharRightSpace(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setCharRightSpace(n));
    }

    @UniJSMethod
    public void setChineseCharacterModel(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setChineseCharacterModel(n));
    }

    @UniJSMethod
    public void setChineseCharLeftAndRightSpace(int n, int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setChineseCharLeftAndRightSpace(n, m));
    }

    @UniJSMethod
    public void setConnectWaitTime(int t1, int t2) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setConnectWaitTime(t1, t2));
    }

    @UniJSMethod
    public void setDefultLineSpacing() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setDefultLineSpacing());
    }

    @UniJSMethod
    public void setHorizontalmovementPosition(byte[] data) {
        // The caller supplies the position bytes already formed; this method only wraps them in
        // the library command.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setHorizontalmovementPosition(data));
    }

    @UniJSMethod
    public void setLineSpaceing(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setLineSpaceing(n));
    }

    @UniJSMethod
    public void setOrderLength(int nL, int nH) {
        // nL and nH are forwarded as two separate ints, so the caller must already have split the
        // value.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setOrderLength(nL, nH));
    }

    @UniJSMethod
    public void setRollBackLength(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setRollBackLength(n));
    }


    /**
     * Maps a script-side int to an image alignment: 1 gives Center, 2 gives Right, and every other
     * value, including 0 and negatives, falls back to Left.
     */
    private BitmapToByteData.AlignType convertToAlignType(int align) {
        if (align == 1) {
            return BitmapToByteData.AlignType.Center;
        } else if (align == 2) {
            return BitmapToByteData.AlignType.Right;
        } else {
            return BitmapToByteData.AlignType.Left;
        }
    }

    /**
     * Maps a script-side int to a bitmap conversion style: 1 gives Threshold, 2 gives Grey, and
     * any other value, for example 0 or 9, gives Dithering. An unrecognised type therefore never
     * fails; it silently becomes Dithering.
     */
    private BitmapToByteData.BmpType convertToBmpType(int type) {
        if (type == 1) {
            return BitmapToByteData.BmpType.Threshold;
        } else if (type == 2) {
            return BitmapToByteData.BmpType.Grey;
        } else {
            return BitmapToByteData.BmpType.Dithering;
        }
    }

}

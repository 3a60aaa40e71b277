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

/**
 * Bridge that lets script code build a POS76 print job: almost every method turns its arguments
 * into a command through DataForSendToPrinterPos76 and appends the bytes to the shared
 * XPrinterManager buffer. Nothing is sent until commitPrint, so the order of calls is the order of
 * commands in the job.
 */
public class XPrinterPos76Module extends UniModule {
    /**
     * Charset used by addText to turn text into printer bytes; nothing in this class changes it
     * after construction.
     */
    private String mCharset = "gbk";


    @UniJSMethod
    public void initPrint() {
        // Starts a job on the shared manager; later add calls append to whatever that call sets
        // up.
        XPrinterManager.getInstance().initPrint();
    }

    @UniJSMethod
    public void commitPrint(UniJSCallback callback) {
        // The callback goes to the manager, which owns sending the buffered data and reporting the
        // result back to the script.
        XPrinterManager.getInstance().commitPrint(callback);
    }

    @UniJSMethod
    public void addText(String text) {
        // Null and empty strings queue nothing, so no bytes reach the printer for them.
        if (!TextUtils.isEmpty(text)) {
            try {
                // Encoding to UTF-8 and decoding it back yields a string equal to the input, so
                // the text sent on is what the caller passed.
                String _text = new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                // The bytes queued are in mCharset, never UTF-8; characters that charset cannot
                // map become its replacement bytes, not an exception.
                XPrinterManager.getInstance().addProcessData(_text.getBytes(mCharset));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @UniJSMethod
    public void initializePrinter() {
        // Queued as a command like any other; it does not clear bytes already buffered for this
        // job.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.initializePrinter());
    }

    @UniJSMethod
    public void addData(byte[] _byte) {
        // A null array is ignored; an empty array is passed on to the manager as is.
        if (_byte != null) {
            // Raw bytes are appended as given, with no charset conversion, so callers can send
            // commands this class has no method for.
            XPrinterManager.getInstance().addProcessData(_byte);
        }
    }

    @UniJSMethod
    public void allowOrForbidPressButton(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.allowOrForbidPressButton(label));
    }

    @UniJSMethod
    public void cancelChineseCharModel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.cancelChineseCharModel());
    }

    @UniJSMethod
    public void cancelUserDefinedCharacters(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.cancelUserDefinedCharacters(lable));
    }

    @UniJSMethod
    public void cancelUserDefinedChineseChar(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.cancelUserDefinedChineseChar(lable));
    }

    @UniJSMethod
    public void creatCashboxContorlPulse(int label, int m, int t2) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.creatCashboxContorlPulse(label, m, t2));
    }

    @UniJSMethod
    public void definedUserDefinedChineseChar(int mn, byte[] data) {
        // Both the index and the glyph data go to the library without a range or null check; the
        // same holds for the other argument-taking commands below.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.definedUserDefinedChineseChar(mn, data));
    }

    @UniJSMethod
    public void defineuserDefinedCharacters(int mn, int data, byte[] d2) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.defineuserDefinedCharacters(mn, data, d2));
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
    public void openOrCloseAutoReturnPrintState(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.openOrCloseAutoReturnPrintState(label));
    }

    @UniJSMethod
    public void printAndBackFeed(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndBackFeed(lable));
    }

    @UniJSMethod
    public void PrintAndCarriageReturn() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.PrintAndCarriageReturn());
    }

    @UniJSMethod
    public void printAndFeed(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndFeed(lable));
    }

    @UniJSMethod
    public void printAndFeedForward(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndFeedForward(lable));
    }

    @UniJSMethod
    public void printAndFeedLine() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndFeedLine());
    }

    @UniJSMethod
    public void printAndFeedUnidirection(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.printAndFeedUnidirection(lable));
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
    public void requestRealtimeForPrint(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.requestRealtimeForPrint(lable));
    }

    @UniJSMethod
    public void returnState(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.returnState(lable));
    }

    @UniJSMethod
    public void selectAlignment(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectAlignment(label));
    }

    /**
     * 打印图片
     */
    @UniJSMethod
    public void selectBmpModel(int width, String path, int type) {
        // The path goes to ConvertUtil unchecked; what happens when it cannot be read rests on
        // that helper and on selectBmpModel.
        Bitmap bitmap = ConvertUtil.convertToBitmap(path);
        // The script passes type as a plain int, mapped here to the library's image mode: 1 is
        // Threshold, 2 is Grey, any other value, 0 or negative included, is Dithering.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectBmpModel(width, bitmap, convertToBmpType(type)));
    }

    @UniJSMethod
    public void selectCharacterCodePage(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectCharacterCodePage(label));
    }

    @UniJSMethod
    public void selectChineseCharModel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectChineseCharModel());
    }

    @UniJSMethod
    public void selectCutPagerModerAndCutPager(int mn, int model) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectCutPagerModerAndCutPager(mn, model));
    }

    @UniJSMethod
    public void selectFont(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectFont(label));
    }

    @UniJSMethod
    public void selectInternationalCharacterSets(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectInternationalCharacterSets(label));
    }

    @UniJSMethod
    public void selectOrCancelBoldModel(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelBoldModel(label));
    }

    @UniJSMethod
    public void selectOrCancelChineseCharDoubleWH(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelChineseCharDoubleWH(label));
    }

    @UniJSMethod
    public void selectOrCancelChineseCharUnderLineModel(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelChineseCharUnderLineModel(label));
    }

    @UniJSMethod
    public void selectOrCancelConvertPrintModel(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelConvertPrintModel(label));
    }

    @UniJSMethod
    public void selectOrCancelDoubelPrintModel(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelDoubelPrintModel(label));
    }

    @UniJSMethod
    public void selectOrCancelUnderlineModel(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelUnderlineModel(lable));
    }

    @UniJSMethod
    public void selectOrCancelUnidirectionPrint(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancelUnidirectionPrint(label));
    }

    @UniJSMethod
    public void selectOrCancleCustomChar(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectOrCancleCustomChar(label));
    }

    @UniJSMethod
    public void selectPrintColor(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectPrintColor(label));
    }

    @UniJSMethod
    public void selectPrintModel(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectPrintModel(label));
    }

    @UniJSMethod
    public void selectPrintTransducerOutPutPageOutSignal(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectPrintTransducerOutPutPageOutSignal(label));
    }

    @UniJSMethod
    public void selectPrintTransducerStopPrint(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.selectPrintTransducerStopPrint(label));
    }

    @UniJSMethod
    public void sendRealtimestatus(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.sendRealtimestatus(label));
    }

    @UniJSMethod
    public void setBlackPositionRecord(int m, int b, int w, int h) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setBlackPositionRecord(m, b, w, h));
    }

    @UniJSMethod
    public void setCharRightSpace(int lenght) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setCharRightSpace(lenght));
    }

    @UniJSMethod
    public void setChineseCharacterModel(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setChineseCharacterModel(lable));
    }

    @UniJSMethod
    public void setChineseCharLeftAndRightSpace(int mn, int data) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setChineseCharLeftAndRightSpace(mn, data));
    }

    @UniJSMethod
    public void setConnectWaitTime(int mn, int data) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setConnectWaitTime(mn, data));
    }

    @UniJSMethod
    public void setDefultLineSpacing() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setDefultLineSpacing());
    }

    @UniJSMethod
    public void setHorizontalmovementPosition(byte[] datas) {
        // The array goes to the library unchecked, null included, unlike addData which skips null.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setHorizontalmovementPosition(datas));
    }

    @UniJSMethod
    public void setLineSpaceing(int lable) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setLineSpaceing(lable));
    }

    @UniJSMethod
    public void setOrderLength(int mn, int data) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setOrderLength(mn, data));
    }

    @UniJSMethod
    public void setRollBackLength(int label) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos76.setRollBackLength(label));
    }


    /**
     * Maps 1 to Center, 2 to Right, anything else to Left. No method in this class calls it.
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
     * Unknown codes fall back to Dithering instead of failing, so a wrong type still prints the
     * image.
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

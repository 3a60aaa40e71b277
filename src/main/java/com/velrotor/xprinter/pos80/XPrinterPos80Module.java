/*
 * Exposes a receipt printer's command set to uni-app script. Each script-callable method builds
 * one command's bytes with the DataForSendToPrinterPos80 library, or encodes text or an image
 * file, and appends the result to the shared XPrinterManager singleton through addProcessData. The
 * module keeps no buffer of its own, so bytes reach the manager in exactly the order the script
 * calls these methods, whichever module instance makes the call. initPrint and commitPrint are
 * forwarded unchanged, and commitPrint is the only method that hands a script callback to the
 * manager. The only state here is mCharset, the encoding addText uses; two private helpers map
 * script integers to the library's bitmap and alignment enums.
 */
package com.velrotor.xprinter.pos80;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.velrotor.xprinter.XPrinterManager;
import com.velrotor.xprinter.util.ConvertUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos80;

@SuppressWarnings("unused")
public class XPrinterPos80Module extends UniModule {

    /**
     * Encoding that addText uses for every string it sends. It belongs to this module instance,
     * starts as gbk and is replaced only by setCharsetName. One Chinese character is two bytes in
     * GBK but three in UTF-8, so this choice changes the bytes the printer receives.
     */
    private String mCharset = "gbk";

    @UniJSMethod()
    public void initPrint() {
        // Takes no arguments; whatever state a print job has is held by the manager, not by this
        // module.
        XPrinterManager.getInstance().initPrint();
    }

    @UniJSMethod()
    public void commitPrint(UniJSCallback callback) {
        // The script callback goes straight to the manager, which decides when it is invoked and
        // with what result; this module never calls it itself.
        XPrinterManager.getInstance().commitPrint(callback);
    }

    @UniJSMethod()
    public void addText(String text) {
        // Null and empty strings are skipped silently: nothing is appended and failPrint is not
        // called.
        if (!TextUtils.isEmpty(text)) {
            try {
                // Encoding to UTF-8 and decoding back gives the same string for well-formed text,
                // so the bytes appended are those of text in mCharset. With gbk, "A1" becomes the
                // two bytes 0x41 0x31.
                byte[] data = text.getBytes(StandardCharsets.UTF_8);
                XPrinterManager.getInstance().addProcessData(new String(data, StandardCharsets.UTF_8).getBytes(mCharset));
            } catch (UnsupportedEncodingException e) {
                // Only an unknown charset name reaches this handler. The text is not appended, and
                // other methods do not check for a failure, so commands called after this one are
                // still appended behind the recorded failure.
                e.printStackTrace();
                XPrinterManager.getInstance().failPrint(e);
            }
        }
    }

    @UniJSMethod()
    public void initializePrinter() {
        // Appended at its place in call order like any other command; it does not remove bytes the
        // manager already holds.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.initializePrinter());
    }

    @UniJSMethod()
    public void addData(byte[] data) {
        // Raw bytes pass through with no encoding or validation, so script can send commands this
        // module does not wrap. Null is ignored, but an empty array is still handed to the
        // manager.
        if (data != null) {
            XPrinterManager.getInstance().addProcessData(data);
        }
    }

    @UniJSMethod()
    public void allowOrForbidPressButton(int state) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.allowOrForbidPressButton(state));
    }

    @UniJSMethod()
    public void CancelChineseCharModel() {
        // Identical to the lower-camel cancelChineseCharModel below: both names are callable from
        // script and build the same bytes, so a change to one must be made to both. The same holds
        // for every capitalised and lower-camel pair further down.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.CancelChineseCharModel());
    }

    @UniJSMethod()
    public void cancelChineseCharModel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.CancelChineseCharModel());
    }

    @UniJSMethod()
    public void cancelUserDefinedCharacters(int charCode) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.cancelUserDefinedCharacters(charCode));
    }

    @UniJSMethod()
    public void canclePrintDataByPagemodel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.canclePrintDataByPagemodel());
    }

    @UniJSMethod()
    public void creatCashboxContorlPulse(int pulse, int t1, int t2) {
        // The pulse and both timing values go to the library unchanged; this module checks no
        // range.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.creatCashboxContorlPulse(pulse, t1, t2));
    }

    @UniJSMethod()
    public void definedDownLoadBmp(String filePath, int type) {
        // ConvertUtil decodes the file into a Bitmap before the library packs it. The integer type
        // selects the conversion through convertToBmpType, so 2 gives Grey and 7 gives Dithering.
        Bitmap bitmap = ConvertUtil.convertToBitmap(filePath);
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.definedDownLoadBmp(bitmap, convertToBmpType(type)));
    }

    @UniJSMethod()
    public void definedFlashBmp(List<String> filePaths, int flashIndex, int type) {
        List<Bitmap> bitmaps = new ArrayList<>();
        // A null or empty path list still appends a command, built from an empty bitmap list.
        // Otherwise the bitmaps keep the order of filePaths, one per path.
        if (filePaths != null && filePaths.size() > 0) {
            for (String filePath : filePaths) {
                bitmaps.add(ConvertUtil.convertToBitmap(filePath));
            }
        }
        // create FLASH BMP in printer
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.definedFlashBmp(bitmaps, flashIndex, convertToBmpType(type)));
    }

    @UniJSMethod()
    public void definedUserDefinedChineseChar(int charCode, byte[] data) {
        // The data array goes to the library without the null check that addData applies.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.definedUserDefinedChineseChar(charCode, data));
    }

    @UniJSMethod()
    public void defineuserDefinedCharacters(int charCode, int width, byte[] data) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.defineuserDefinedCharacters(charCode, width, data));
    }

    @UniJSMethod()
    public void executeMacrodeCommand(int timesOfTask, int timesOfStartToEndTime, int model) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.executeMacrodeCommand(timesOfTask, timesOfStartToEndTime, model));
    }

    @UniJSMethod()
    public void executePrintDataSaveByTransformToHex() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.executePrintDataSaveByTransformToHex());
    }

    @UniJSMethod()
    public void horizontalPositioning() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.horizontalPositioning());
    }

    @UniJSMethod()
    public void openCashboxRealtime(int pulse, int data) {
        // Although this is a real-time command, it goes through addProcessData like every other
        // command; this module has no separate sending path for it.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.openCashboxRealtime(pulse, data));
    }

    @UniJSMethod()
    public void openOrCloseAutoReturnPrintState(int state) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.openOrCloseAutoReturnPrintState(state));
    }

    @UniJSMethod()
    public void printAndBackStandardmodel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printAndBackStandardmodel());
    }

    @UniJSMethod()
    public void PrintAndCarriageReturn() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.PrintAndCarriageReturn());
    }

    @UniJSMethod()
    public void printAndCarriageReturn() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.PrintAndCarriageReturn());
    }

    @UniJSMethod()
    public void printAndFeed(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printAndFeed(n));
    }

    @UniJSMethod()
    public void printAndFeedForward(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printAndFeedForward(n));
    }

    @UniJSMethod()
    public void printAndFeedLine() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printAndFeedLine());
    }

    @UniJSMethod()
    public void printBarcode(int type, String string) {
        // The string is handed to the library as text, so any conversion to bytes happens there
        // and does not use mCharset.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printBarcode(type, string));
    }

    @UniJSMethod()
    public void printBarcode1(int hriPosition, int type, String string) {
        // Uses its own script name because it forwards to the library's three-argument
        // printBarcode overload. printBarcode and printBarcode2 reach the two-argument and
        // seven-argument overloads.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printBarcode(hriPosition, type, string));
    }

    @UniJSMethod()
    public void printBarcode2(int width, int height, int hriPosition, int hriFont, int type, int number, String string) {
        // All seven values go to the library's seven-argument overload in the same order; width
        // and height are not clamped here.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printBarcode(width, height, hriPosition, hriFont, type, number, string));
    }

    @UniJSMethod()
    public void printBmpInFLASH(int n, int mode) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printBmpInFLASH(n, mode));
    }

    @UniJSMethod()
    public void printByPagemodel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printByPagemodel());
    }

    @UniJSMethod()
    public void printDownLoadBmp(int mode) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printDownLoadBmp(mode));
    }

    @UniJSMethod()
    public void printerOrderBuzzingAndWarningLight(int pulse, int t1, int t2) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printerOrderBuzzingAndWarningLight(pulse, t1, t2));
    }

    @UniJSMethod()
    public void printerOrderBuzzingHint(int pulse, int t) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printerOrderBuzzingHint(pulse, t));
    }

    @UniJSMethod()
    public void printQRcode(int model, int size, String string) {
        // As with printBarcode, the text is encoded by the library, not with mCharset.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printQRcode(model, size, string));
    }

    /**
     * The image at filePath is converted with the type mode, and width is passed to the library
     * unchanged.
     */
    @UniJSMethod()
    public void printRasterBmp(int model, String filePath, int type, int alignType, int width) {
        Bitmap bitmap = ConvertUtil.convertToBitmap(filePath);
        // The alignType argument goes through convertToAlignType, so it follows the 1/2/other
        // mapping of that method.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.printRasterBmp(model, bitmap, convertToBmpType(type), convertToAlignType(alignType), width));
    }

    @UniJSMethod()
    public void PrintsThePDF417SymbolDataInTheSymbolStorageArea() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.PrintsThePDF417SymbolDataInTheSymbolStorageArea());
    }

    @UniJSMethod()
    public void printsThePDF417SymbolDataInTheSymbolStorageArea() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.PrintsThePDF417SymbolDataInTheSymbolStorageArea());
    }

    @UniJSMethod()
    public void PrintsTheQRCodeSymbolDataInTheSymbolStorageArea() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.PrintsTheQRCodeSymbolDataInTheSymbolStorageArea());
    }

    @UniJSMethod()
    public void printsTheQRCodeSymbolDataInTheSymbolStorageArea() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.PrintsTheQRCodeSymbolDataInTheSymbolStorageArea());
    }

    @UniJSMethod()
    public void requestRealtimeForPrint(int realtime) {
        // Real-time request that goes through the same addProcessData path as the other commands.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.requestRealtimeForPrint(realtime));
    }

    @UniJSMethod()
    public void returnState(int state) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.returnState(state));
    }

    @UniJSMethod()
    public void selectAlignment(int state) {
        // The state value goes to the library as is, not through convertToAlignType, so its
        // integer codes do not follow the 1, 2, other mapping that printRasterBmp uses.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectAlignment(state));
    }

    @UniJSMethod()
    public void selectBmpModel(int mode, int nL, int nH, byte[] data) {
        // nL and nH are passed as given. Nothing here derives them from data.length, so the caller
        // must keep the pair and the array consistent.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectBmpModel(mode, nL, nH, data));
    }

    @UniJSMethod()
    public void selectCharacterCodePage(int state) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectCharacterCodePage(state));
    }

    @UniJSMethod()
    public void selectCharacterSize(int state) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectCharacterSize(state));
    }

    @UniJSMethod()
    public void selectChineseCharModel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectChineseCharModel());
    }

    @UniJSMethod()
    public void selectCutPagerModerAndCutPager(int state) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(state));
    }

    /**
     * Two script-facing methods share this name and differ only in the number of arguments; each
     * forwards to the library overload with the same parameters.
     */
    @UniJSMethod()
    public void selectCutPagerModerAndCutPager(int state, int feed) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(state, feed));
    }

    @UniJSMethod()
    public void selectFont(int font) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectFont(font));
    }

    @UniJSMethod()
    public void selectHRICharacterPrintPosition(int position) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectHRICharacterPrintPosition(position));
    }

    @UniJSMethod()
    public void selectHRIFont(int font) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectHRIFont(font));
    }

    @UniJSMethod()
    public void selectInternationalCharacterSets(int sets) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectInternationalCharacterSets(sets));
    }

    @UniJSMethod()
    public void selectOrCancelBoldModel(int style) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectOrCancelBoldModel(style));
    }

    @UniJSMethod()
    public void selectOrCancelChineseCharDoubleWH(int style) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectOrCancelChineseCharDoubleWH(style));
    }

    @UniJSMethod()
    public void selectOrCancelChineseCharUnderLineModel(int style) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectOrCancelChineseCharUnderLineModel(style));
    }

    @UniJSMethod()
    public void selectOrCancelConvertPrintModel(int style) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectOrCancelConvertPrintModel(style));
    }

    @UniJSMethod()
    public void selectOrCancelCW90(int degree) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectOrCancelCW90(degree));
    }

    @UniJSMethod()
    public void selectOrCancelDoubelPrintModel(int style) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectOrCancelDoubelPrintModel(style));
    }

    @UniJSMethod()
    public void selectOrCancelInvertPrintModel(int style) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectOrCancelInvertPrintModel(style));
    }

    @UniJSMethod()
    public void selectOrCancelUnderlineModel(int style) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectOrCancelUnderlineModel(style));
    }

    @UniJSMethod()
    public void selectOrCancleCustomChar(int style) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectOrCancleCustomChar(style));
    }

    @UniJSMethod()
    public void selectPageModel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectPageModel());
    }

    @UniJSMethod()
    public void selectPrintDirectionUnderPageModel(int direction) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectPrintDirectionUnderPageModel(direction));
    }

    @UniJSMethod()
    public void selectPrinter(int printer) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectPrinter(printer));
    }

    @UniJSMethod()
    public void selectPrintModel(int mode) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectPrintModel(mode));
    }

    @UniJSMethod()
    public void selectPrintTransducerOutPutPageOutSignal(int signal) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectPrintTransducerOutPutPageOutSignal(signal));
    }

    @UniJSMethod()
    public void selectPrintTransducerStopPrint(int state) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectPrintTransducerStopPrint(state));
    }

    @UniJSMethod()
    public void selectStandardModel() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.selectStandardModel());
    }

    @UniJSMethod()
    public void sendRealtimestatus(int status) {
        // Another real-time command that uses the same addProcessData path as the other commands.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.sendRealtimestatus(status));
    }

    @UniJSMethod()
    public void setAbsolutePositionUnderPageModel(int x, int y) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setAbsolutePositionUnderPageModel(x, y));
    }

    @UniJSMethod()
    public void setAbsolutePrintPosition(int nL, int nH) {
        // nL and nH are the low and high bytes of one position, in the ESC/POS split of value = nL
        // + nH × 256. A position of 300 is nL = 44, nH = 1, because 44 + 1 × 256 = 300. This
        // module does not split the value for the caller.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setAbsolutePrintPosition(nL, nH));
    }

    @UniJSMethod()
    public void setBarcodeHeight(int h) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setBarcodeHeight(h));
    }

    @UniJSMethod()
    public void setBarcodeWidth(int w) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setBarcodeWidth(w));
    }

    @UniJSMethod()
    public void setCharRightSpace(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setCharRightSpace(n));
    }

    @UniJSMethod()
    public void setCharsetName(String charset) {
        // The name is stored without checking it. An unknown name makes each later addText throw
        // UnsupportedEncodingException, which is caught there and fails the job, so commitPrint
        // sends nothing and reports the error.
        mCharset = charset;
        // The library's charset is set through a static call, so that setting is shared by every
        // module instance, while mCharset belongs to this instance only. A new instance starts
        // again with gbk here but leaves the library on the last name set.
        DataForSendToPrinterPos80.setCharsetName(mCharset);
    }

    @UniJSMethod()
    public void setChineseCharacterModel(int state) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setChineseCharacterModel(state));
    }

    @UniJSMethod()
    public void setChineseCharLeftAndRightSpace(int n, int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setChineseCharLeftAndRightSpace(n, m));
    }

    @UniJSMethod()
    public void setDefultLineSpacing() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setDefultLineSpacing());
    }

    @UniJSMethod()
    public void setHorizontalAndVerticalMoveUnit(int x, int y) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setHorizontalAndVerticalMoveUnit(x, y));
    }

    @UniJSMethod()
    public void setHorizontalmovementPosition(byte[] data) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setHorizontalmovementPosition(data));
    }

    @UniJSMethod()
    public void setLeftSpace(int n, int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setLeftSpace(n, m));
    }

    @UniJSMethod()
    public void setLineSpaceing(int sp) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setLineSpaceing(sp));
    }

    @UniJSMethod()
    public void setPrintAreaUnderPageModel(int xL, int xH, int yL, int yH, int dxL, int dxH, int dyL, int dyH) {
        // Four low and high byte pairs, giving origin x, origin y, width and height, each in the
        // same low + high × 256 split. A width of 512 is dxL = 0, dxH = 2.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setPrintAreaUnderPageModel(xL, xH, yL, yH, dxL, dxH, dyL, dyH));
    }

    @UniJSMethod()
    public void setPrintAreaWidth(int nL, int nH) {
        // Same byte split: a width of 576 is nL = 64, nH = 2, since 64 + 2 × 256 = 576.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setPrintAreaWidth(nL, nH));

    }

    @UniJSMethod()
    public void setRelativeHorizontalPrintPosition(int nL, int nH) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setRelativeHorizontalPrintPosition(nL, nH));
    }

    @UniJSMethod()
    public void SetsTheErrorCorrectionLevelForPDF417(int n, int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheErrorCorrectionLevelForPDF417(n, m));
    }

    @UniJSMethod()
    public void setsTheErrorCorrectionLevelForPDF417(int n, int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheErrorCorrectionLevelForPDF417(n, m));
    }

    @UniJSMethod()
    public void SetsTheErrorCorrectionLevelForQRCodeSymbol(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheErrorCorrectionLevelForQRCodeSymbol(n));
    }

    @UniJSMethod()
    public void setsTheErrorCorrectionLevelForQRCodeSymbol(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheErrorCorrectionLevelForQRCodeSymbol(n));
    }

    @UniJSMethod()
    public void SetsTheModuleHeightForPDF417(int h) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheModuleHeightForPDF417(h));
    }

    @UniJSMethod()
    public void setsTheModuleHeightForPDF417(int h) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheModuleHeightForPDF417(h));
    }

    @UniJSMethod()
    public void SetsTheModuleWidthOfPDF417(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheModuleWidthOfPDF417(n));
    }

    @UniJSMethod()
    public void setsTheModuleWidthOfPDF417(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheModuleWidthOfPDF417(n));
    }

    @UniJSMethod()
    public void SetsTheNumberOfColumnsOfTheDataAreaForPDF417(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheNumberOfColumnsOfTheDataAreaForPDF417(n));
    }

    @UniJSMethod()
    public void setsTheNumberOfColumnsOfTheDataAreaForPDF417(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheNumberOfColumnsOfTheDataAreaForPDF417(n));
    }

    @UniJSMethod()
    public void SetsTheNumberOfRowsOfTheDataAreaForPDF417(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheNumberOfRowsOfTheDataAreaForPDF417(n));
    }

    @UniJSMethod()
    public void setsTheNumberOfRowsOfTheDataAreaForPDF417(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheNumberOfRowsOfTheDataAreaForPDF417(n));
    }

    @UniJSMethod()
    public void SetsTheSizeOfTheQRCodeSymbolModule(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheSizeOfTheQRCodeSymbolModule(n));
    }

    @UniJSMethod()
    public void setsTheSizeOfTheQRCodeSymbolModule(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SetsTheSizeOfTheQRCodeSymbolModule(n));
    }

    @UniJSMethod()
    public void setVerticalRelativePositionUnderPageModel(int nL, int nH) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.setVerticalRelativePositionUnderPageModel(nL, nH));
    }

    @UniJSMethod()
    public void SpecifiesOrCancelsVariousPDF417SymbolOptions(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SpecifiesOrCancelsVariousPDF417SymbolOptions(m));
    }

    @UniJSMethod()
    public void specifiesOrCancelsVariousPDF417SymbolOptions(int m) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SpecifiesOrCancelsVariousPDF417SymbolOptions(m));
    }

    @UniJSMethod()
    public void SpecifiesTheModeForMaxiCodeSymbol(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SpecifiesTheModeForMaxiCodeSymbol(n));
    }

    @UniJSMethod()
    public void specifiesTheModeForMaxiCodeSymbol(int n) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.SpecifiesTheModeForMaxiCodeSymbol(n));
    }

    @UniJSMethod()
    public void startOrStopMacrodeFinition() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.startOrStopMacrodeFinition());
    }

    @UniJSMethod()
    public void StoresSymbolDataInItheMaxiCodeSymbolStorageArea(int nL, int nH, byte[] data) {
        // As with selectBmpModel, nL and nH are not checked against data.length, and data is not
        // null-checked.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.StoresSymbolDataInItheMaxiCodeSymbolStorageArea(nL, nH, data));
    }

    @UniJSMethod()
    public void storesSymbolDataInItheMaxiCodeSymbolStorageArea(int nL, int nH, byte[] data) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.StoresSymbolDataInItheMaxiCodeSymbolStorageArea(nL, nH, data));
    }

    @UniJSMethod()
    public void StoresSymbolDataInThePDF417SymbolStorageArea(int nL, int nH, byte[] data) {
        // Same rule: the length bytes and the array come from the caller and are passed on
        // unchecked.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.StoresSymbolDataInThePDF417SymbolStorageArea(nL, nH, data));
    }

    @UniJSMethod()
    public void storesSymbolDataInThePDF417SymbolStorageArea(int nL, int nH, byte[] data) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.StoresSymbolDataInThePDF417SymbolStorageArea(nL, nH, data));
    }

    @UniJSMethod()
    public void StoresSymbolDataInTheQRCodeSymbolStorageArea(String message) {
        // The message is passed to the library as a String, so its conversion to bytes happens
        // there and mCharset plays no part.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.StoresSymbolDataInTheQRCodeSymbolStorageArea(message));
    }

    @UniJSMethod()
    public void storesSymbolDataInTheQRCodeSymbolStorageArea(String message) {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.StoresSymbolDataInTheQRCodeSymbolStorageArea(message));
    }

    @UniJSMethod()
    public void TransmitsTheSizeOfTheEncodedSymbolDataInTheSymbolStorageAreaMaxiCode() {
        // This size query is appended like any other command, and no code in this module reads a
        // reply from the printer.
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.TransmitsTheSizeOfTheEncodedSymbolDataInTheSymbolStorageAreaMaxiCode());
    }

    @UniJSMethod()
    public void transmitsTheSizeOfTheEncodedSymbolDataInTheSymbolStorageAreaMaxiCode() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.TransmitsTheSizeOfTheEncodedSymbolDataInTheSymbolStorageAreaMaxiCode());
    }

    @UniJSMethod()
    public void TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaPDF417() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaPDF417());
    }

    @UniJSMethod()
    public void transmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaPDF417() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaPDF417());
    }

    @UniJSMethod()
    public void TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaQRCode() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaQRCode());
    }

    @UniJSMethod()
    public void transmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaQRCode() {
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos80.TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaQRCode());
    }

    /**
     * Used by definedDownLoadBmp, definedFlashBmp and printRasterBmp. 1 gives Threshold, 2 gives
     * Grey, and every other value, including 0 and negatives, falls through to Dithering, so a
     * mistyped code never fails but quietly dithers the image.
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

    /**
     * Used only by printRasterBmp. 1 gives Center, 2 gives Right, and any other value, 0 included,
     * gives Left, so an unknown code left-aligns the image instead of failing.
     */
    private BitmapToByteData.AlignType convertToAlignType(int type) {
        if (type == 1) {
            return BitmapToByteData.AlignType.Center;
        } else if (type == 2) {
            return BitmapToByteData.AlignType.Right;
        } else {
            return BitmapToByteData.AlignType.Left;
        }
    }
}

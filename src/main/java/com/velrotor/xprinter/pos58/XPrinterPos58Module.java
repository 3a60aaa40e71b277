/*
 * Exposes POS58 receipt-printer commands to uni-app JavaScript as module methods. Nearly every
 * method builds a command byte array with the static helpers of DataForSendToPrinterPos58 and
 * passes it to the shared XPrinterManager singleton through addProcessData, so all calls feed one
 * print job held there. initPrint and commitPrint are forwarded to that same singleton and bracket
 * the job, and commitPrint reports through the JS callback. Text from addText is encoded with
 * mCharset, which setCharsetName changes together with the library's own charset name. Integer
 * image and alignment options are mapped to library enums by two private converters.
 */
package com.velrotor.xprinter.pos58;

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

import net.posprinter.utils.BitmapToByteData.AlignType;
import net.posprinter.utils.BitmapToByteData.BmpType;
import net.posprinter.utils.DataForSendToPrinterPos58;

public class XPrinterPos58Module extends UniModule {

    /**
     * Charset used by addText to turn text into printer bytes; per module instance, starting as
     * GBK, and replaced only by setCharsetName.
     */
    private String mCharset = "gbk";

    /**
     * Forwards to the singleton with no command bytes of its own; in the job flow it comes before
     * the add calls that fill the job.
     */
    @UniJSMethod
    public void initPrint(){
        XPrinterManager.getInstance().initPrint();
    }

    /**
     * Hands the callback to the singleton, which holds the data added by all the other methods;
     * the result reaches JavaScript only through that callback.
     */
    @UniJSMethod
    public void commitPrint(UniJSCallback callback){
        XPrinterManager.getInstance().commitPrint(callback);
    }

    @UniJSMethod
    public void addText(String content){
        // TextUtils.isEmpty is true for both null and "", so such calls add nothing and leave the
        // job untouched.
        if (!TextUtils.isEmpty(content)){
            try {
                // Encoding to UTF-8 and decoding back gives an equal string for well-formed text;
                // an unpaired surrogate is written as '?' by getBytes, so it comes back as '?'
                // before the final encoding.
                byte[] utf8 = content.getBytes(StandardCharsets.UTF_8);
                String str = new String(utf8, StandardCharsets.UTF_8);
                // Throws UnsupportedEncodingException when mCharset names a charset the runtime
                // lacks; the text is then dropped and the job fails, so commitPrint sends nothing.
                XPrinterManager.getInstance().addProcessData(str.getBytes(mCharset));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // printStackTrace only logs; failPrint is the step that marks the job as failed on
                // the singleton.
                XPrinterManager.getInstance().failPrint(e);
            }
        }
    }

    /**
     * Adds the library's printer-initialize command to the job like any other command; it does not
     * reset the job held by the singleton, which is what initPrint is for.
     */
    @UniJSMethod
    public void initializePrinter(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.initializePrinter());
    }

    @UniJSMethod
    public void addData(byte[] content){
        // Null is skipped, but an empty array is still passed on; the bytes go out unchanged, so
        // the caller owns their meaning.
        if (content != null){
            XPrinterManager.getInstance().addProcessData(content);
        }
    }

    @UniJSMethod
    public void allowOrForbidPressButton(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.allowOrForbidPressButton(mode));
    }

    /**
     * Sends the same command as cancelChineseCharModel below; both spellings are exposed so JS can
     * call either name.
     */
    @UniJSMethod
    public void CancelChineseCharModel(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.CancelChineseCharModel());
    }

    @UniJSMethod
    public void cancelChineseCharModel(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.CancelChineseCharModel());
    }

    @UniJSMethod
    public void cancelUserDefinedCharacters(int charCode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.cancelUserDefinedCharacters(charCode));
    }

    @UniJSMethod
    public void checkLableAndGap(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.checkLableAndGap());
    }

    @UniJSMethod
    public void creatCashboxContorlPulse(int pulse,int t1,int t2){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.creatCashboxContorlPulse(pulse,t1,t2));
    }

    /**
     * The path is turned into a Bitmap by ConvertUtil, then bmpType picks the conversion, for
     * example 2 gives Grey and 0 gives Dithering.
     */
    @UniJSMethod
    public void definedDownLoadBmp(String bitmapPath, int bmpType){
        Bitmap bitmap = ConvertUtil.convertToBitmap(bitmapPath);
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.definedDownLoadBmp(bitmap, convertToBmpType(bmpType)));
    }

    @UniJSMethod
    public void definedFlashBmp(List<String> bitmapPaths, int flashIndex, int bmpType){
        List<Bitmap> bitmaps = new ArrayList<>();
        // A null or empty list leaves bitmaps empty, and the empty list is still sent to the
        // library with flashIndex.
        if (bitmapPaths != null && bitmapPaths.size() > 0){
            for (String path : bitmapPaths){
                // Bitmaps keep the order of the given paths, one per path.
                bitmaps.add(ConvertUtil.convertToBitmap(path));
            }
        }
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.definedFlashBmp(bitmaps, flashIndex,  convertToBmpType(bmpType)));
    }

    @UniJSMethod
    public void definedUserDefinedChineseChar(int charCode, byte[] data){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.definedUserDefinedChineseChar(charCode, data));
    }

    @UniJSMethod
    public void defineuserDefinedCharacters(int charCode ,int width, byte[] data){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.defineuserDefinedCharacters(charCode, width, data));
    }

    @UniJSMethod
    public void endOfLable(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.endOfLable());
    }

    @UniJSMethod
    public void horizontalPositioning(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.horizontalPositioning());
    }

    @UniJSMethod
    public void openOrCloseLableModelInReceip(boolean on){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.openOrCloseLableModelInReceip(on));
    }

    @UniJSMethod
    public void printAndFeed(int n){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.printAndFeed(n));
    }

    @UniJSMethod
    public void printAndFeedForward(int n){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.printAndFeedForward(n));
    }

    @UniJSMethod
    public void printAndFeedLine(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.printAndFeedLine());
    }

    /**
     * The content string goes to the library as a String; unlike addText, this module does no
     * encoding of it.
     */
    @UniJSMethod
    public void printBarcode(int type, int number,String content){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.printBarcode(type, number, content));
    }

    @UniJSMethod
    public void printBmpInFLASH(int n,int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.printBmpInFLASH(n, mode));
    }

    @UniJSMethod
    public void printcode128(String content){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.printcode128(content));
    }

    @UniJSMethod
    public void printDownLoadBmp(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.printDownLoadBmp(mode));
    }

    /**
     * Mode and width pass through unchanged; alignType and bmpType go through the converters, so
     * alignType 1 centers, 2 right-aligns and any other value left-aligns.
     */
    @UniJSMethod
    public void printRasterBmp(int mode, String bitmapPath, int bmpType, int alignType, int width){
        Bitmap bitmap = ConvertUtil.convertToBitmap(bitmapPath);
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58
                .printRasterBmp(mode,bitmap,convertToBmpType(bmpType),convertToAlignType(alignType),width));
    }

    /**
     * This only adds the query bytes to the job; nothing in this module reads a reply from the
     * printer.
     */
    @UniJSMethod
    public void queryPrinterState(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.queryPrinterState());
    }

    @UniJSMethod
    public void selectAlignment(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectAlignment(mode));
    }

    /**
     * nL, nH and data go to the library as given; this module does not check that data matches nL
     * and nH.
     */
    @UniJSMethod
    public void selectBmpModel(int mode,int nL, int nH,byte[] data){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectBmpModel(mode,nL, nH,data));
    }

    @UniJSMethod
    public void selectCharacterCodePage(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectCharacterCodePage(mode));
    }

    @UniJSMethod
    public void selectCharacterSize(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectCharacterSize(mode));
    }

    @UniJSMethod
    public void selectChineseCharModel(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectChineseCharModel());
    }

    @UniJSMethod
    public void selectFont(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectFont(mode));
    }

    @UniJSMethod
    public void selectFontB(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectFontB());
    }

    @UniJSMethod
    public void selectHRICharacterPrintPosition(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectHRICharacterPrintPosition(mode));
    }

    @UniJSMethod
    public void selectHRIFont(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectHRIFont(mode));
    }

    @UniJSMethod
    public void selectInternationalCharacterSets(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectInternationalCharacterSets(mode));
    }

    @UniJSMethod
    public void selectOrCancelBoldModel(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectOrCancelBoldModel(mode));
    }

    @UniJSMethod
    public void selectOrCancelChineseCharDoubleWH(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectOrCancelChineseCharDoubleWH(mode));
    }

    @UniJSMethod
    public void selectOrCancelChineseCharUnderLineModel(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectOrCancelChineseCharUnderLineModel(mode));
    }

    @UniJSMethod
    public void selectOrCancelConvertPrintModel(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectOrCancelConvertPrintModel(mode));
    }

    @UniJSMethod
    public void selectOrCancelCW90(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectOrCancelCW90(mode));
    }

    @UniJSMethod
    public void selectOrCancelDoubelPrintModel(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectOrCancelDoubelPrintModel(mode));
    }

    @UniJSMethod
    public void selectOrCancelInvertPrintModel(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectOrCancelInvertPrintModel(mode));
    }

    @UniJSMethod
    public void selectOrCancelUnderlineModel(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectOrCancelUnderlineModel(mode));
    }

    @UniJSMethod
    public void selectOrCancleCustomChar(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectOrCancleCustomChar(mode));
    }

    @UniJSMethod
    public void selectPrintModel(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.selectPrintModel(mode));
    }

    @UniJSMethod
    public void seletFontA(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.seletFontA());
    }

    /**
     * nL and nH are passed as two separate values; no combining or range check happens here, and
     * the same holds for setLeftSpace, setPrintAreaWidth and setRelativeHorizontalPrintPosition.
     */
    @UniJSMethod
    public void setAbsolutePrintPosition(int nL, int nH){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setAbsolutePrintPosition(nL, nH));
    }

    @UniJSMethod
    public void setBarcodeHeight(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setBarcodeHeight(mode));
    }

    @UniJSMethod
    public void setBarcodeWidth(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setBarcodeWidth(mode));
    }

    @UniJSMethod
    public void setCharRightSpace(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setCharRightSpace(mode));
    }

    /**
     * Adds no bytes to the job; it changes how later text is encoded, so call it before the
     * addText calls it should affect.
     */
    @UniJSMethod
    public void setCharsetName(String charsetName){
        // The name is not checked here; an unknown charset shows up only at the next addText,
        // which then fails the job.
        mCharset = charsetName;
        // A static call, so the library's charset name is set at class level rather than for this
        // module instance only.
        DataForSendToPrinterPos58.setCharsetName(charsetName);
    }

    @UniJSMethod
    public void setChineseCharacterModel(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setChineseCharacterModel(mode));
    }

    @UniJSMethod
    public void setChineseCharLeftAndRightSpace(int n, int m){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setChineseCharLeftAndRightSpace(n, m));
    }

    @UniJSMethod
    public void setDefultLineSpacing(){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setDefultLineSpacing());
    }

    /**
     * Like the other single-mode setters, mode goes to the library unchecked; any range limits are
     * up to DataForSendToPrinterPos58.
     */
    @UniJSMethod
    public void setDormancyTime(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setDormancyTime(mode));
    }

    @UniJSMethod
    public void setHorizontalAndVerticalMoveUnit(int x, int y){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setHorizontalAndVerticalMoveUnit(x, y));
    }

    /**
     * The byte array is handed to the library unchanged, including null, which is not filtered as
     * it is in addData.
     */
    @UniJSMethod
    public void setHorizontalmovementPosition(byte[] data){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setHorizontalmovementPosition(data));
    }

    @UniJSMethod
    public void setLeftSpace(int nL, int nH){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setLeftSpace(nL, nH));
    }

    @UniJSMethod
    public void setLineSpaceing(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setLineSpaceing(mode));
    }

    @UniJSMethod
    public void setOffTime(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setOffTime(mode));
    }

    @UniJSMethod
    public void setPrintAreaWidth(int nL, int nH){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setPrintAreaWidth(nL, nH));
    }

    @UniJSMethod
    public void setRelativeHorizontalPrintPosition(int nL, int nH){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setRelativeHorizontalPrintPosition(nL, nH));
    }

    @UniJSMethod
    public void setSpeed(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setSpeed(mode));
    }

    /**
     * Last of the pass-through commands; after it only the two private converters follow, which
     * are used by the image methods.
     */
    @UniJSMethod
    public void setTheLableWidth(int mode){
        XPrinterManager.getInstance().addProcessData(DataForSendToPrinterPos58.setTheLableWidth(mode));
    }

    /**
     * Maps the JS alignment code: 1 gives Center, 2 gives Right, and every other value, including
     * 0 and negatives, gives Left.
     */
    private AlignType convertToAlignType(int mode){
        if (mode == 1){
            return AlignType.Center;
        } else if (mode == 2){
            return AlignType.Right;
        }
        return AlignType.Left;
    }

    /**
     * Maps the JS image code: 1 gives Threshold, 2 gives Grey, and every other value falls back to
     * Dithering, so for example 0 or 7 both dither.
     */
    private BmpType convertToBmpType(int mode){
        if (mode ==1){
            return BmpType.Threshold;
        }else if(mode == 2){
            return BmpType.Grey;
        }
        return BmpType.Dithering;
    }

}

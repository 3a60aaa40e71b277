// Replacement of the printer maker's command library (net.posprinter.utils), written from its
// callers in this project and ../shared/commands.md.
package net.posprinter.utils;

/**
 * ESC/POS commands of 80 mm receipt printers; the shared ones come from the classes it extends
 * and from DataForSendToPrinterPos76.
 */
public class DataForSendToPrinterPos80 extends EscPosRasterCommands {

    private static String charsetName = "gbk";

    public static void setCharsetName(String name) {
        charsetName = name;
    }

    /**
     * GS ( k with function fn of symbol cn (48 PDF417, 49 QR Code, 50 MaxiCode).
     */
    private static byte[] symbol(int cn, int fn, int... params) {
        int length = params.length + 2;
        return concat(cmd(29, 40, 107, length, length >> 8, cn, fn), cmd(params));
    }

    /**
     * GS ( k function 80: symbol data for the storage area of symbol cn.
     */
    private static byte[] store(int cn, int nL, int nH, byte[] data) {
        return concat(cmd(29, 40, 107, nL, nH, cn, 80, 48), data);
    }

    public static byte[] PrintAndCarriageReturn() {
        return DataForSendToPrinterPos76.PrintAndCarriageReturn();
    }

    public static byte[] executePrintDataSaveByTransformToHex() {
        return DataForSendToPrinterPos76.executePrintDataSaveByTransformToHex();
    }

    public static byte[] selectPrintTransducerOutPutPageOutSignal(int n) {
        return DataForSendToPrinterPos76.selectPrintTransducerOutPutPageOutSignal(n);
    }

    public static byte[] selectPrintTransducerStopPrint(int n) {
        return DataForSendToPrinterPos76.selectPrintTransducerStopPrint(n);
    }

    public static byte[] sendRealtimestatus(int n) {
        return DataForSendToPrinterPos76.sendRealtimestatus(n);
    }

    public static byte[] requestRealtimeForPrint(int n) {
        return DataForSendToPrinterPos76.requestRealtimeForPrint(n);
    }

    public static byte[] returnState(int n) {
        return DataForSendToPrinterPos76.returnState(n);
    }

    public static byte[] openOrCloseAutoReturnPrintState(int n) {
        return DataForSendToPrinterPos76.openOrCloseAutoReturnPrintState(n);
    }

    public static byte[] selectCutPagerModerAndCutPager(int m) {
        return cmd(29, 86, m);
    }

    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        return DataForSendToPrinterPos76.selectCutPagerModerAndCutPager(m, n);
    }

    public static byte[] printBarcode(int m, String content) {
        byte[] data = encode(content, charsetName);
        return barcode(m, data.length, data);
    }

    public static byte[] printBarcode(int hri, int m, String content) {
        return concat(selectHRICharacterPrintPosition(hri), printBarcode(m, content));
    }

    public static byte[] printBarcode(int w, int h, int hri, int font, int m, int n, String content) {
        return concat(setBarcodeWidth(w), setBarcodeHeight(h), selectHRICharacterPrintPosition(hri),
                selectHRIFont(font), barcode(m, n, encode(content, charsetName)));
    }

    /**
     * QR model, module size, store and print; the error correction level is not sent.
     */
    public static byte[] printQRcode(int model, int size, String content) {
        return concat(symbol(49, 65, model, 0), SetsTheSizeOfTheQRCodeSymbolModule(size),
                StoresSymbolDataInTheQRCodeSymbolStorageArea(content), PrintsTheQRCodeSymbolDataInTheSymbolStorageArea());
    }

    public static byte[] SetsTheNumberOfColumnsOfTheDataAreaForPDF417(int n) {
        return symbol(48, 65, n);
    }

    public static byte[] SetsTheNumberOfRowsOfTheDataAreaForPDF417(int n) {
        return symbol(48, 66, n);
    }

    public static byte[] SetsTheModuleWidthOfPDF417(int n) {
        return symbol(48, 67, n);
    }

    public static byte[] SetsTheModuleHeightForPDF417(int h) {
        return symbol(48, 68, h);
    }

    public static byte[] SetsTheErrorCorrectionLevelForPDF417(int n, int m) {
        return symbol(48, 69, m, n);
    }

    public static byte[] SpecifiesOrCancelsVariousPDF417SymbolOptions(int m) {
        return symbol(48, 70, m);
    }

    public static byte[] StoresSymbolDataInThePDF417SymbolStorageArea(int nL, int nH, byte[] data) {
        return store(48, nL, nH, data);
    }

    public static byte[] PrintsThePDF417SymbolDataInTheSymbolStorageArea() {
        return symbol(48, 81, 48);
    }

    public static byte[] TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaPDF417() {
        return symbol(48, 82, 48);
    }

    public static byte[] SetsTheSizeOfTheQRCodeSymbolModule(int n) {
        return symbol(49, 67, n);
    }

    public static byte[] SetsTheErrorCorrectionLevelForQRCodeSymbol(int n) {
        return symbol(49, 69, n);
    }

    public static byte[] StoresSymbolDataInTheQRCodeSymbolStorageArea(String message) {
        byte[] data = encode(message, charsetName);
        int length = data.length + 3;
        return store(49, length, length >> 8, data);
    }

    public static byte[] PrintsTheQRCodeSymbolDataInTheSymbolStorageArea() {
        return symbol(49, 81, 48);
    }

    public static byte[] TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaQRCode() {
        return symbol(49, 82, 48);
    }

    public static byte[] SpecifiesTheModeForMaxiCodeSymbol(int n) {
        return symbol(50, 65, n);
    }

    public static byte[] StoresSymbolDataInItheMaxiCodeSymbolStorageArea(int nL, int nH, byte[] data) {
        return store(50, nL, nH, data);
    }

    public static byte[] TransmitsTheSizeOfTheEncodedSymbolDataInTheSymbolStorageAreaMaxiCode() {
        return symbol(50, 82, 48);
    }

    public static byte[] selectPageModel() {
        return cmd(27, 76);
    }

    public static byte[] selectStandardModel() {
        return cmd(27, 83);
    }

    public static byte[] printByPagemodel() {
        return cmd(27, 12);
    }

    public static byte[] canclePrintDataByPagemodel() {
        return cmd(24);
    }

    public static byte[] printAndBackStandardmodel() {
        return cmd(12);
    }

    public static byte[] selectPrintDirectionUnderPageModel(int n) {
        return cmd(27, 84, n);
    }

    public static byte[] setPrintAreaUnderPageModel(int xL, int xH, int yL, int yH, int dxL, int dxH, int dyL, int dyH) {
        return cmd(27, 87, xL, xH, yL, yH, dxL, dxH, dyL, dyH);
    }

    public static byte[] setAbsolutePositionUnderPageModel(int nL, int nH) {
        return cmd(29, 36, nL, nH);
    }

    public static byte[] setVerticalRelativePositionUnderPageModel(int nL, int nH) {
        return cmd(29, 92, nL, nH);
    }

    public static byte[] startOrStopMacrodeFinition() {
        return cmd(29, 58);
    }

    public static byte[] executeMacrodeCommand(int r, int t, int m) {
        return cmd(29, 94, r, t, m);
    }

    public static byte[] openCashboxRealtime(int m, int t) {
        return cmd(16, 20, 1, m, t);
    }

    public static byte[] selectPrinter(int n) {
        return cmd(27, 61, n);
    }

    public static byte[] printerOrderBuzzingHint(int n, int t) {
        return cmd(27, 66, n, t);
    }

    public static byte[] printerOrderBuzzingAndWarningLight(int m, int t, int n) {
        return cmd(27, 67, m, t, n);
    }
}

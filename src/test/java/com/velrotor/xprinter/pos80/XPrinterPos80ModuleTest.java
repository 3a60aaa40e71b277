/*
 * Checks the exact bytes XPrinterPos80Module queues, grouped by kind of command: text and layout,
 * barcodes and two-dimensional symbols, images from files, page mode, and device control. Each
 * test starts a fresh job with initPrint and calls commands in the order of its expected byte
 * groups. It then compares the whole job received on the printer port. The last test pins how
 * image code, alignment and width shape the dots, and that flash images keep list order.
 */
package com.velrotor.xprinter.pos80;

import static com.velrotor.xprinter.Printer.bytes;
import static org.junit.Assert.assertArrayEquals;

import com.velrotor.xprinter.Printer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XPrinterPos80ModuleTest {

    private final XPrinterPos80Module printer = new XPrinterPos80Module();

    @Test
    public void printsReceiptTextAndLayout() throws Exception {
        printer.initPrint();
        printer.initializePrinter();
        printer.setCharsetName("gbk");
        printer.addText("Hi");
        printer.selectFont(1);
        printer.selectPrintModel(8);
        printer.selectCharacterSize(17);
        printer.selectOrCancelBoldModel(1);
        printer.selectOrCancelUnderlineModel(2);
        printer.selectOrCancelDoubelPrintModel(1);
        printer.selectOrCancelInvertPrintModel(1);
        printer.selectOrCancelConvertPrintModel(1);
        printer.selectOrCancelCW90(1);
        printer.selectAlignment(1);
        printer.setLineSpaceing(30);
        printer.setDefultLineSpacing();
        printer.setCharRightSpace(2);
        // Two-byte values go in as given, low byte then high byte: setLeftSpace(44, 1) gives 29,
        // 76, 44, 1.
        printer.setLeftSpace(44, 1);
        printer.setPrintAreaWidth(0, 2);
        printer.setAbsolutePrintPosition(44, 1);
        printer.setRelativeHorizontalPrintPosition(4, 1);
        printer.setHorizontalAndVerticalMoveUnit(180, 180);
        // All position bytes are sent, then a closing 0: 27, 68, 8, 16, 0.
        printer.setHorizontalmovementPosition(bytes(8, 16));
        printer.horizontalPositioning();
        printer.printAndFeedLine();
        printer.printAndFeed(20);
        printer.printAndFeedForward(3);
        printer.PrintAndCarriageReturn();
        // The one-argument form sends 29, 86 and the mode. The two-argument form adds the second
        // value: 29, 86, 66, 10.
        printer.selectCutPagerModerAndCutPager(1);
        printer.selectCutPagerModerAndCutPager(66, 10);
        assertArrayEquals(bytes(27, 64, 'H', 'i', 27, 77, 1, 27, 33, 8, 29, 33, 17, 27, 69, 1, 27, 45, 2, 27, 71, 1,
                29, 66, 1, 27, 123, 1, 27, 86, 1, 27, 97, 1, 27, 51, 30, 27, 50, 27, 32, 2, 29, 76, 44, 1, 29, 87, 0, 2,
                27, 36, 44, 1, 27, 92, 4, 1, 29, 80, 180, 180, 27, 68, 8, 16, 0, 9, 10, 27, 74, 20, 27, 100, 3, 13,
                29, 86, 1, 29, 86, 66, 10), Printer.receive(printer::commitPrint));
    }

    @Test
    public void printsBarcodesAndSymbols() throws Exception {
        printer.initPrint();
        printer.setBarcodeWidth(2);
        printer.setBarcodeHeight(80);
        printer.selectHRICharacterPrintPosition(2);
        printer.selectHRIFont(1);
        // With type 4 no length is sent and the data ends with 0. With type 73 the length 2 is
        // taken from the data and placed before it.
        printer.printBarcode(4, "12");
        printer.printBarcode(73, "AB");
        // printBarcode1 first sends 29, 72, 2, the bytes selectHRICharacterPrintPosition(2) gives.
        // Then it sends the barcode with its length.
        printer.printBarcode1(2, 69, "A1");
        // printBarcode2 queues width, height, HRI position and HRI font with the same bytes as the
        // four setters above, then the barcode.
        printer.printBarcode2(3, 100, 1, 0, 73, 2, "AB");
        // The QR code is four 29, 40, 107 blocks: one with 50, one with 6, one storing the data
        // and one printing. The store block's length is 3 plus the data length, so 5 for hi and 4
        // for A below.
        printer.printQRcode(50, 6, "hi");
        printer.SetsTheErrorCorrectionLevelForQRCodeSymbol(49);
        printer.setsTheSizeOfTheQRCodeSymbolModule(4);
        printer.StoresSymbolDataInTheQRCodeSymbolStorageArea("A");
        printer.printsTheQRCodeSymbolDataInTheSymbolStorageArea();
        printer.TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaQRCode();
        printer.SetsTheNumberOfColumnsOfTheDataAreaForPDF417(3);
        printer.SetsTheNumberOfRowsOfTheDataAreaForPDF417(5);
        printer.SetsTheModuleWidthOfPDF417(2);
        printer.SetsTheModuleHeightForPDF417(4);
        // The arguments come out swapped: 49 is sent before 1.
        printer.SetsTheErrorCorrectionLevelForPDF417(1, 49);
        printer.SpecifiesOrCancelsVariousPDF417SymbolOptions(1);
        // Here the caller supplies the length bytes. 5, 0 matches 3 + 2 for AB, and MaxiCode below
        // uses 4, 0 for A.
        printer.StoresSymbolDataInThePDF417SymbolStorageArea(5, 0, bytes('A', 'B'));
        printer.PrintsThePDF417SymbolDataInTheSymbolStorageArea();
        printer.TransmitsTheSizeOfTheSymbolDataInTheSymbolStorageAreaPDF417();
        printer.SpecifiesTheModeForMaxiCodeSymbol(2);
        printer.StoresSymbolDataInItheMaxiCodeSymbolStorageArea(4, 0, bytes('A'));
        printer.TransmitsTheSizeOfTheEncodedSymbolDataInTheSymbolStorageAreaMaxiCode();
        assertArrayEquals(bytes(29, 119, 2, 29, 104, 80, 29, 72, 2, 29, 102, 1,
                29, 107, 4, '1', '2', 0, 29, 107, 73, 2, 'A', 'B', 29, 72, 2, 29, 107, 69, 2, 'A', '1',
                29, 119, 3, 29, 104, 100, 29, 72, 1, 29, 102, 0, 29, 107, 73, 2, 'A', 'B',
                29, 40, 107, 4, 0, 49, 65, 50, 0, 29, 40, 107, 3, 0, 49, 67, 6, 29, 40, 107, 5, 0, 49, 80, 48, 'h', 'i',
                29, 40, 107, 3, 0, 49, 81, 48, 29, 40, 107, 3, 0, 49, 69, 49, 29, 40, 107, 3, 0, 49, 67, 4,
                29, 40, 107, 4, 0, 49, 80, 48, 'A', 29, 40, 107, 3, 0, 49, 81, 48, 29, 40, 107, 3, 0, 49, 82, 48,
                29, 40, 107, 3, 0, 48, 65, 3, 29, 40, 107, 3, 0, 48, 66, 5, 29, 40, 107, 3, 0, 48, 67, 2,
                29, 40, 107, 3, 0, 48, 68, 4, 29, 40, 107, 4, 0, 48, 69, 49, 1, 29, 40, 107, 3, 0, 48, 70, 1,
                29, 40, 107, 5, 0, 48, 80, 48, 'A', 'B', 29, 40, 107, 3, 0, 48, 81, 48, 29, 40, 107, 3, 0, 48, 82, 48,
                29, 40, 107, 3, 0, 50, 65, 2, 29, 40, 107, 4, 0, 50, 80, 48, 'A', 29, 40, 107, 3, 0, 50, 82, 48),
                Printer.receive(printer::commitPrint));
    }

    @Test
    public void printsImagesFromFiles() throws Exception {
        // Row 0: black, transparent, black; row 1: white, half-transparent black, white.
        String image = Printer.png(3, 0xFF000000, 0x00000000, 0xFF000000, 0xFFFFFFFF, 0x80000000, 0xFFFFFFFF);
        int[] black = new int[32];
        Arrays.fill(black, 0xFF000000);
        String wide = Printer.png(16, black);
        printer.initPrint();
        printer.printRasterBmp(0, image, 1, 0, 8);
        // The 16-dot-wide image is scaled to fit the 8-dot width. It comes out as one byte, 0xFF,
        // in a single row, because its height halves along with its width.
        printer.printRasterBmp(0, wide, 1, 0, 8);
        printer.definedDownLoadBmp(image, 1);
        printer.printDownLoadBmp(0);
        // A null list queues only the count byte: 28, 113, 0.
        printer.definedFlashBmp(null, 0, 1);
        printer.printBmpInFLASH(1, 0);
        printer.selectBmpModel(0, 3, 0, bytes(1, 2, 3));
        assertArrayEquals(bytes(29, 118, 48, 0, 1, 0, 2, 0, 0xA0, 0x40, 29, 118, 48, 0, 1, 0, 1, 0, 0xFF,
                29, 42, 1, 1, 0x80, 0x40, 0x80, 0, 0, 0, 0, 0, 29, 47, 0, 28, 113, 0, 28, 112, 1, 0,
                27, 42, 0, 3, 0, 1, 2, 3), Printer.receive(printer::commitPrint));
    }

    @Test
    public void printsInPageMode() throws Exception {
        printer.initPrint();
        printer.selectPageModel();
        // The eight values go out unchanged after 27, 87.
        printer.setPrintAreaUnderPageModel(0, 0, 0, 0, 64, 2, 200, 0);
        printer.selectPrintDirectionUnderPageModel(1);
        printer.setAbsolutePositionUnderPageModel(10, 0);
        printer.setVerticalRelativePositionUnderPageModel(0, 1);
        printer.addText("P");
        printer.printByPagemodel();
        printer.canclePrintDataByPagemodel();
        printer.printAndBackStandardmodel();
        printer.selectStandardModel();
        assertArrayEquals(bytes(27, 76, 27, 87, 0, 0, 0, 0, 64, 2, 200, 0, 27, 84, 1, 29, 36, 10, 0, 29, 92, 0, 1,
                'P', 27, 12, 24, 12, 27, 83), Printer.receive(printer::commitPrint));
    }

    @Test
    public void controlsTheDevice() throws Exception {
        printer.initPrint();
        printer.creatCashboxContorlPulse(0, 25, 250);
        // openCashboxRealtime inserts a 1 before its arguments: 16, 20, 1, 0, 2.
        printer.openCashboxRealtime(0, 2);
        printer.printerOrderBuzzingHint(3, 2);
        printer.printerOrderBuzzingAndWarningLight(2, 3, 1);
        printer.sendRealtimestatus(1);
        printer.requestRealtimeForPrint(2);
        printer.returnState(1);
        printer.openOrCloseAutoReturnPrintState(15);
        printer.allowOrForbidPressButton(1);
        printer.selectPrintTransducerOutPutPageOutSignal(3);
        printer.selectPrintTransducerStopPrint(1);
        printer.startOrStopMacrodeFinition();
        printer.executeMacrodeCommand(2, 10, 0);
        // The code 65 is sent twice, followed by 1 and the three data bytes.
        printer.defineuserDefinedCharacters(65, 1, bytes(1, 2, 3));
        printer.selectOrCancleCustomChar(1);
        printer.cancelUserDefinedCharacters(65);
        printer.selectChineseCharModel();
        printer.setChineseCharacterModel(4);
        printer.selectOrCancelChineseCharUnderLineModel(1);
        printer.selectOrCancelChineseCharDoubleWH(1);
        printer.setChineseCharLeftAndRightSpace(1, 2);
        // A 254 byte goes before the code 161 and the data: 28, 50, 254, 161, 7.
        printer.definedUserDefinedChineseChar(161, bytes(7));
        printer.CancelChineseCharModel();
        printer.selectCharacterCodePage(0);
        printer.selectInternationalCharacterSets(15);
        printer.selectPrinter(1);
        printer.executePrintDataSaveByTransformToHex();
        assertArrayEquals(bytes(27, 112, 0, 25, 250, 16, 20, 1, 0, 2, 27, 66, 3, 2, 27, 67, 2, 3, 1, 16, 4, 1,
                16, 5, 2, 29, 114, 1, 29, 97, 15, 27, 99, 53, 1, 27, 99, 51, 3, 27, 99, 52, 1, 29, 58, 29, 94, 2, 10, 0,
                27, 38, 3, 65, 65, 1, 1, 2, 3, 27, 37, 1, 27, 63, 65, 28, 38, 28, 33, 4, 28, 45, 1, 28, 87, 1,
                28, 83, 1, 2, 28, 50, 254, 161, 7, 28, 46, 27, 116, 0, 27, 82, 15, 27, 61, 1, 29, 40, 65, 2, 0, 0, 1),
                Printer.receive(printer::commitPrint));
    }

    @Test
    public void mapsImageCodesAndKeepsFlashImageOrder() throws Exception {
        String grey = Printer.grey();
        String black = Printer.png(1, 0xFF000000);
        printer.initPrint();
        // Codes 1, 2 and 3 give 0xF0, 0x50 and 0xB0 for the four grey dots. XPrinterPos58Module
        // gets 0xB0 from code 0 instead.
        printer.printRasterBmp(0, grey, 1, 0, 8);
        printer.printRasterBmp(0, grey, 2, 0, 8);
        printer.printRasterBmp(0, grey, 3, 0, 8);
        // With width 9 each row takes two bytes. Centring puts the four dots (9 - 4) / 2 = 2 dots
        // in, giving 0x3C, 0.
        printer.printRasterBmp(0, grey, 1, 1, 9);
        // Alignment 2 moves the four dots to the right end of the 8-dot byte: 0x0F.
        printer.printRasterBmp(0, grey, 1, 2, 8);
        // The count 2 comes first, then the images in list order. The 1 x 1 black image is 1, 0,
        // 1, 0 and one top-bit column padded to eight bytes. Grey follows as four 0x80 columns and
        // four zero columns.
        printer.definedFlashBmp(Arrays.asList(black, grey), 2, 1);
        assertArrayEquals(bytes(29, 118, 48, 0, 1, 0, 1, 0, 0xF0, 29, 118, 48, 0, 1, 0, 1, 0, 0x50,
                29, 118, 48, 0, 1, 0, 1, 0, 0xB0, 29, 118, 48, 0, 2, 0, 1, 0, 0x3C, 0, 29, 118, 48, 0, 1, 0, 1, 0, 0x0F,
                28, 113, 2, 1, 0, 1, 0, 0x80, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0x80, 0x80, 0x80, 0x80, 0, 0, 0, 0),
                Printer.receive(printer::commitPrint));
    }
}

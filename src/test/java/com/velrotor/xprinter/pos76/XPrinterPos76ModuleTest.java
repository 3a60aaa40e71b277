/*
 * Checks the exact bytes XPrinterPos76Module queues, read from the printer port after commitPrint.
 * The receipt test calls its commands in the order of the expected byte groups. The second test
 * pins which image code gives which dot pattern in the band form that selectBmpModel sends.
 */
package com.velrotor.xprinter.pos76;

import static com.velrotor.xprinter.Printer.bytes;
import static org.junit.Assert.assertArrayEquals;

import com.velrotor.xprinter.Printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XPrinterPos76ModuleTest {

    private final XPrinterPos76Module printer = new XPrinterPos76Module();

    @Test
    public void printsReceipt() throws Exception {
        // Two dots wide, nine rows: two bands, the only black dot at the left of row 8.
        int[] pixels = new int[18];
        // Index 16 is row 8, column 0 of the 2-wide image. So the first eight-row band is blank
        // and the second holds one dot.
        pixels[16] = 0xFF000000;
        String image = Printer.png(2, pixels);
        printer.initPrint();
        printer.initializePrinter();
        // This module gets no setCharsetName call, yet 中 comes out as D6 D0, the bytes gbk gives
        // in the other tests.
        printer.addText("中");
        printer.selectFont(1);
        printer.selectPrintModel(8);
        printer.selectOrCancelBoldModel(1);
        printer.selectOrCancelUnderlineModel(1);
        printer.selectOrCancelDoubelPrintModel(1);
        printer.selectOrCancelConvertPrintModel(1);
        printer.selectOrCancelUnidirectionPrint(1);
        printer.selectPrintColor(1);
        printer.selectAlignment(1);
        printer.setLineSpaceing(30);
        printer.setDefultLineSpacing();
        printer.setCharRightSpace(2);
        printer.setHorizontalmovementPosition(bytes(8));
        printer.horizontalPositioning();
        printer.printAndFeedLine();
        printer.printAndFeed(20);
        printer.printAndFeedForward(3);
        printer.printAndBackFeed(10);
        printer.printAndFeedUnidirection(2);
        printer.PrintAndCarriageReturn();
        printer.printHeadReplaceEnter();
        printer.selectCutPagerModerAndCutPager(66, 0);
        printer.setBlackPositionRecord(1, 48, 10, 0);
        printer.setOrderLength(44, 1);
        printer.setRollBackLength(20);
        printer.feedBlackPaperToPrintPosition();
        printer.feedpaperToOrderEnd();
        printer.printHeaderRecordAndFeedToPrintStartPosition();
        // The image goes out in bands of eight rows. First the line spacing is set to 16 (27, 51,
        // 16, as setLineSpaceing gives). Each band is then 27, 42, the mode, width 2, 0 and one
        // byte per column, followed by 10. Last come the bytes of setDefultLineSpacing (27, 50).
        // Band one is 0, 0; band two is 0x80, 0, because the dot sits at the top of column 0.
        printer.selectBmpModel(0, image, 1);
        printer.sendRealtimestatus(1);
        printer.requestRealtimeForPrint(2);
        printer.returnState(1);
        printer.openOrCloseAutoReturnPrintState(15);
        printer.executePrintDataSaveByTransformToHex();
        printer.selectPrintTransducerOutPutPageOutSignal(3);
        printer.selectPrintTransducerStopPrint(1);
        printer.allowOrForbidPressButton(0);
        printer.setConnectWaitTime(2, 3);
        printer.creatCashboxContorlPulse(0, 25, 250);
        printer.defineuserDefinedCharacters(65, 1, bytes(1, 2));
        printer.selectOrCancleCustomChar(1);
        printer.cancelUserDefinedCharacters(65);
        printer.selectChineseCharModel();
        printer.setChineseCharacterModel(4);
        printer.selectOrCancelChineseCharUnderLineModel(1);
        printer.selectOrCancelChineseCharDoubleWH(1);
        printer.setChineseCharLeftAndRightSpace(1, 2);
        printer.definedUserDefinedChineseChar(161, bytes(7));
        // Cancelling sends the same 254 before the code as defining does: 28, 63, 254, 161.
        printer.cancelUserDefinedChineseChar(161);
        printer.cancelChineseCharModel();
        printer.selectCharacterCodePage(0);
        printer.selectInternationalCharacterSets(15);
        assertArrayEquals(bytes(27, 64, 0xD6, 0xD0, 27, 77, 1, 27, 33, 8, 27, 69, 1, 27, 45, 1, 27, 71, 1, 27, 123, 1,
                27, 85, 1, 27, 114, 1, 27, 97, 1, 27, 51, 30, 27, 50, 27, 32, 2, 27, 68, 8, 0, 9, 10, 27, 74, 20,
                27, 100, 3, 27, 75, 10, 27, 101, 2, 13, 27, 60, 29, 86, 66, 0, 29, 40, 70, 4, 0, 1, 48, 10, 0,
                27, 126, 44, 1, 27, 94, 20, 29, 12, 27, 127, 29, 60,
                27, 51, 16, 27, 42, 0, 2, 0, 0, 0, 10, 27, 42, 0, 2, 0, 0x80, 0, 10, 27, 50,
                16, 4, 1, 16, 5, 2, 29, 114, 1, 29, 97, 15, 29, 40, 65, 2, 0, 0, 1, 27, 99, 51, 3, 27, 99, 52, 1,
                27, 99, 53, 0, 29, 122, 48, 2, 3, 27, 112, 0, 25, 250, 27, 38, 2, 65, 65, 1, 1, 2, 27, 37, 1, 27, 63, 65,
                28, 38, 28, 33, 4, 28, 45, 1, 28, 87, 1, 28, 83, 1, 2, 28, 50, 254, 161, 7, 28, 63, 254, 161, 28, 46,
                27, 116, 0, 27, 82, 15), Printer.receive(printer::commitPrint));
    }

    @Test
    public void mapsImageTypeCodes() throws Exception {
        String grey = Printer.grey();
        printer.initPrint();
        // Each grey dot becomes one column byte using only its top bit. Code 1 prints all four
        // dots (0x80 each), code 2 the second and fourth, and code 0 all but the second. These
        // match the 0xF0, 0x50 and 0xB0 patterns of the raster tests.
        printer.selectBmpModel(1, grey, 1);
        printer.selectBmpModel(1, grey, 2);
        printer.selectBmpModel(1, grey, 0);
        assertArrayEquals(bytes(27, 51, 16, 27, 42, 1, 4, 0, 0x80, 0x80, 0x80, 0x80, 10, 27, 50,
                27, 51, 16, 27, 42, 1, 4, 0, 0, 0x80, 0, 0x80, 10, 27, 50,
                27, 51, 16, 27, 42, 1, 4, 0, 0x80, 0, 0x80, 0x80, 10, 27, 50), Printer.receive(printer::commitPrint));
    }
}

/*
 * Checks the exact bytes XPrinterPos58Module queues, read from the printer port after commitPrint.
 * The receipt test runs a long series of commands and compares the whole job, so the expected byte
 * groups follow the call order. The second test pins which image code and which alignment code
 * give which dot pattern for one grey image.
 */
package com.velrotor.xprinter.pos58;

import static com.velrotor.xprinter.Printer.bytes;
import static org.junit.Assert.assertArrayEquals;

import com.velrotor.xprinter.Printer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XPrinterPos58ModuleTest {

    /**
     * JUnit makes a new instance for each test, but the job lives in the manager singleton, so
     * each test calls initPrint first to drop bytes left by earlier tests.
     */
    private final XPrinterPos58Module printer = new XPrinterPos58Module();

    @Test
    public void printsReceipt() throws Exception {
        // Row 0: black, transparent, black; row 1: white, half-transparent black, white.
        String image = Printer.png(3, 0xFF000000, 0x00000000, 0xFF000000, 0xFFFFFFFF, 0x80000000, 0xFFFFFFFF);
        printer.initPrint();
        printer.initializePrinter();
        // setCharsetName queues no bytes: the job goes from 27, 64 straight to the UTF-8 bytes E4
        // B8 AD.
        printer.setCharsetName("UTF-8");
        printer.addText("中");
        printer.setCharsetName("gbk");
        printer.selectFont(1);
        printer.seletFontA();
        printer.selectFontB();
        printer.selectCharacterSize(17);
        printer.selectPrintModel(8);
        printer.selectOrCancelBoldModel(1);
        printer.selectOrCancelUnderlineModel(1);
        printer.selectOrCancelDoubelPrintModel(1);
        printer.selectOrCancelInvertPrintModel(1);
        printer.selectOrCancelConvertPrintModel(1);
        printer.selectOrCancelCW90(1);
        printer.selectAlignment(2);
        printer.setLineSpaceing(30);
        printer.setDefultLineSpacing();
        printer.setCharRightSpace(2);
        printer.setLeftSpace(10, 0);
        printer.setPrintAreaWidth(128, 1);
        printer.setAbsolutePrintPosition(44, 1);
        printer.setRelativeHorizontalPrintPosition(4, 0);
        printer.setHorizontalAndVerticalMoveUnit(180, 180);
        printer.setHorizontalmovementPosition(bytes(8));
        printer.horizontalPositioning();
        printer.printAndFeedLine();
        printer.printAndFeed(20);
        printer.printAndFeedForward(3);
        printer.setBarcodeWidth(2);
        printer.setBarcodeHeight(60);
        printer.selectHRICharacterPrintPosition(2);
        printer.selectHRIFont(0);
        // With type 2 the length argument 9 is not sent, and the data ends with a 0 byte. With
        // type 73 the given length 4 follows the type.
        printer.printBarcode(2, 9, "123");
        printer.printBarcode(73, 4, "{BAB");
        // printcode128 sends type 73 and a length. AB gains a {B prefix (length 4), while {C12 is
        // sent as given.
        printer.printcode128("AB");
        printer.printcode128("{C12");
        // The 3 x 2 image becomes one byte per row, two rows. Row 0 is 0xA0, with dots 0 and 2
        // from the black pixels; the transparent pixel stays white. Row 1 is 0x40, where only the
        // half-transparent pixel prints.
        printer.printRasterBmp(0, image, 1, 0, 8);
        // The downloaded form goes column by column, one byte per column with the top row in the
        // high bit. The three columns are 0x80, 0x40 and 0x80, and five zero columns pad the width
        // to 8.
        printer.definedDownLoadBmp(image, 1);
        printer.printDownLoadBmp(0);
        printer.definedFlashBmp(Collections.singletonList(image), 1, 1);
        printer.printBmpInFLASH(1, 0);
        printer.selectBmpModel(33, 2, 0, bytes(1, 2, 3, 4, 5, 6));
        printer.openOrCloseLableModelInReceip(true);
        // 384 is split low byte first: 384 = 1 x 256 + 128 gives 29, 87, 128, 1. These are the
        // same bytes setPrintAreaWidth(128, 1) gave.
        printer.setTheLableWidth(384);
        printer.checkLableAndGap();
        printer.endOfLable();
        printer.openOrCloseLableModelInReceip(false);
        printer.setSpeed(3);
        printer.setDormancyTime(5);
        printer.setOffTime(30);
        printer.queryPrinterState();
        printer.creatCashboxContorlPulse(1, 25, 250);
        printer.allowOrForbidPressButton(0);
        printer.defineuserDefinedCharacters(65, 1, bytes(1, 2, 3));
        printer.selectOrCancleCustomChar(1);
        printer.cancelUserDefinedCharacters(65);
        printer.selectChineseCharModel();
        printer.setChineseCharacterModel(4);
        printer.selectOrCancelChineseCharUnderLineModel(1);
        printer.selectOrCancelChineseCharDoubleWH(1);
        printer.setChineseCharLeftAndRightSpace(1, 2);
        printer.definedUserDefinedChineseChar(161, bytes(7));
        printer.cancelChineseCharModel();
        printer.selectCharacterCodePage(0);
        printer.selectInternationalCharacterSets(15);
        assertArrayEquals(bytes(27, 64, 0xE4, 0xB8, 0xAD, 27, 77, 1, 27, 77, 0, 27, 77, 1, 29, 33, 17, 27, 33, 8,
                27, 69, 1, 27, 45, 1, 27, 71, 1, 29, 66, 1, 27, 123, 1, 27, 86, 1, 27, 97, 2, 27, 51, 30, 27, 50,
                27, 32, 2, 29, 76, 10, 0, 29, 87, 128, 1, 27, 36, 44, 1, 27, 92, 4, 0, 29, 80, 180, 180, 27, 68, 8, 0,
                9, 10, 27, 74, 20, 27, 100, 3, 29, 119, 2, 29, 104, 60, 29, 72, 2, 29, 102, 0,
                29, 107, 2, '1', '2', '3', 0, 29, 107, 73, 4, '{', 'B', 'A', 'B', 29, 107, 73, 4, '{', 'B', 'A', 'B',
                29, 107, 73, 4, '{', 'C', '1', '2', 29, 118, 48, 0, 1, 0, 2, 0, 0xA0, 0x40,
                29, 42, 1, 1, 0x80, 0x40, 0x80, 0, 0, 0, 0, 0, 29, 47, 0,
                28, 113, 1, 1, 0, 1, 0, 0x80, 0x40, 0x80, 0, 0, 0, 0, 0, 28, 112, 1, 0, 27, 42, 33, 2, 0, 1, 2, 3, 4, 5, 6,
                27, 77, 59, 48, 10, 0, 29, 87, 128, 1, 29, 12, 12, 27, 77, 59, 49, 10, 0, 29, 40, 75, 2, 0, 50, 3,
                29, 124, 0, 5, 29, 124, 1, 30, 27, 118, 27, 112, 1, 25, 250, 27, 99, 53, 0, 27, 38, 3, 65, 65, 1, 1, 2, 3,
                27, 37, 1, 27, 63, 65, 28, 38, 28, 33, 4, 28, 45, 1, 28, 87, 1, 28, 83, 1, 2, 28, 50, 254, 161, 7, 28, 46,
                27, 116, 0, 27, 82, 15), Printer.receive(printer::commitPrint));
    }

    @Test
    public void mapsRasterImageCodes() throws Exception {
        String grey = Printer.grey();
        printer.initPrint();
        // The grey image has four dots, so each result fills the top four bits unless alignment
        // shifts them. Codes 1, 2 and 0 give 0xF0, 0x50 and 0xB0.
        printer.printRasterBmp(0, grey, 1, 0, 8);
        printer.printRasterBmp(0, grey, 2, 0, 8);
        printer.printRasterBmp(0, grey, 0, 0, 8);
        // Alignment 1 centres the four dots in the 8-dot width, starting (8 - 4) / 2 = 2 dots in,
        // which gives 0x3C. Alignment 2 puts them at the right (0x0F), and -1 gives the same 0xF0
        // as 0.
        printer.printRasterBmp(0, grey, 1, 1, 8);
        printer.printRasterBmp(0, grey, 1, 2, 8);
        printer.printRasterBmp(0, grey, 1, -1, 8);
        assertArrayEquals(bytes(29, 118, 48, 0, 1, 0, 1, 0, 0xF0, 29, 118, 48, 0, 1, 0, 1, 0, 0x50,
                29, 118, 48, 0, 1, 0, 1, 0, 0xB0, 29, 118, 48, 0, 1, 0, 1, 0, 0x3C, 29, 118, 48, 0, 1, 0, 1, 0, 0x0F,
                29, 118, 48, 0, 1, 0, 1, 0, 0xF0), Printer.receive(printer::commitPrint));
    }
}

package com.velrotor.xprinter.tsc;

import static org.junit.Assert.assertEquals;

import com.velrotor.xprinter.Printer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XPrinterTscModuleTest {

    private final XPrinterTscModule printer = new XPrinterTscModule();

    /** The job as text, one char per byte. */
    private String job() throws Exception {
        return new String(Printer.receive(printer::commitPrint), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void setsUpTheLabel() throws Exception {
        printer.initPrint();
        printer.initialPrinter();
        printer.sizeBymm(40, 30.5);
        printer.sizeByinch(2.5, 1);
        printer.sizeBydot(320, 240);
        printer.gapBymm(2, 0);
        printer.gapByinch(0.12, 0);
        printer.gapBydot(16, 0);
        printer.blineBymm(2, 0);
        printer.blineByinch(0.12, 0);
        printer.blineBydot(16, 0);
        printer.gapDetect();
        printer.gapDetect2(400, 24);
        printer.blineDetect(400, 24);
        printer.autoDetect();
        printer.autoDetect2(400, 24);
        printer.offSetBymm(1.5);
        printer.offSetByinch(0.1);
        printer.offSetBydot(-8);
        printer.speed(4.0);
        printer.density(8);
        printer.direction(1);
        printer.reference(10, 20);
        printer.shift(-5);
        printer.country("001");
        printer.codePage("437");
        printer.limitFeedBymm(100);
        printer.limitFeedByinch(4);
        printer.limitFeedBydot(800);
        assertEquals("INITIALPRINTER\r\nSIZE 40 mm,30.5 mm\r\nSIZE 2.5,1\r\nSIZE 320 dot,240 dot\r\n"
                + "GAP 2 mm,0 mm\r\nGAP 0.12,0\r\nGAP 16 dot,0 dot\r\nBLINE 2 mm,0 mm\r\nBLINE 0.12,0\r\n"
                + "BLINE 16 dot,0 dot\r\nGAPDETECT\r\nGAPDETECT 400,24\r\nBLINEDETECT 400,24\r\nAUTODETECT \r\n"
                + "AUTODETECT 400,24\r\nOFFSET 1.5 mm\r\nOFFSET 0.1\r\nOFFSET -8 dot\r\nSPEED 4\r\nDENSITY 8\r\n"
                + "DIRECTION 1\r\nREFERENCE 10,20\r\nSHIFT -5\r\nCOUNTRY 001\r\nCODEPAGE 437\r\nLIMITFEED 100 mm\r\n"
                + "LIMITFEED 4\r\nLIMITFEED 800 dot\r\n", job());
    }

    @Test
    public void printsLabelContent() throws Exception {
        String image = Printer.png(3, 0xFF000000, 0x00000000, 0xFF000000, 0xFFFFFFFF, 0x80000000, 0xFFFFFFFF);
        printer.initPrint();
        printer.cls();
        printer.text(10, 10, "3", 0, 1, 1, "say \"hi\"");
        printer.block(10, 40, 200, 50, "TSS24.BF2", 0, 1, 1, "B");
        printer.block2(10, 40, 200, 50, "3", 0, 1, 1, 2, 1, "B");
        printer.bar(0, 0, 100, 4);
        printer.box(0, 0, 100, 50, 2);
        printer.ellipse(0, 0, 60, 30, 2);
        printer.barCode(10, 10, "128", 50, 1, 0, 2, 2, "123");
        printer.qrCode0(10, 10, "L", 4, "A", 0, "q");
        printer.qrCode(10, 10, "H", 4, "M", 90, "M2", "S7", "q");
        printer.pdf417(10, 10, 200, 100, 0, "", "p");
        printer.pdf417(10, 10, 200, 100, 0, "E3", "p");
        printer.dmatrix(10, 10, 100, 100, "d", "x6");
        printer.dmatrix(10, 10, 100, 100, "d", "");
        printer.dmatrix2(10, 10, 100, 100, 12, 14, 8, "d", "");
        printer.codeBlockFMode(10, 10, 0, 30, 2, "c");
        printer.bitmap(0, 0, 1, image, 1);
        printer.reverse(0, 0, 50, 20);
        printer.erase(0, 0, 50, 20);
        printer.putBmp(0, 0, "L.BMP");
        printer.putBmp2(0, 0, "L.BMP", 1, 80);
        printer.putpcx(0, 0, "L.PCX");
        printer.addText("x");
        printer.print(1);
        printer.print2(2, 3);
        printer.cut();
        printer.feed(10);
        printer.backFeed(5);
        printer.formFeed();
        printer.home();
        printer.sound(5, 200);
        assertEquals("CLS\r\nTEXT 10,10,\"3\",0,1,1,\"say \\[\"]hi\\[\"]\"\r\nBLOCK 10,40,200,50,\"TSS24.BF2\",0,1,1,\"B\"\r\n"
                + "BLOCK 10,40,200,50,\"3\",0,1,1,2,1,\"B\"\r\nBAR 0,0,100,4\r\nBOX 0,0,100,50,2\r\nELLIPSE 0,0,60,30,2\r\n"
                + "BARCODE 10,10,\"128\",50,1,0,2,2,\"123\"\r\nQRCODE 10,10,L,4,A,0,\"q\"\r\nQRCODE 10,10,H,4,M,90,M2,S7,\"q\"\r\n"
                + "PDF417 10,10,200,100,0,\"p\"\r\nPDF417 10,10,200,100,0,E3,\"p\"\r\nDMATRIX 10,10,100,100,x6,\"d\"\r\n"
                + "DMATRIX 10,10,100,100,\"d\"\r\nDMATRIX 10,10,100,100,x8,12,14,\"d\"\r\nCODABLOCK 10,10,0,30,2,\"c\"\r\n"
                + "BITMAP 0,0,1,2,1,\u005f\u00bf\r\nREVERSE 0,0,50,20\r\nERASE 0,0,50,20\r\nPUTBMP 0,0,\"L.BMP\"\r\n"
                + "PUTBMP 0,0,\"L.BMP\",1,80\r\nPUTPCX 0,0,\"L.PCX\"\r\nxPRINT 1\r\nPRINT 2,3\r\nCUT\r\nFEED 10\r\n"
                + "BACKFEED 5\r\nFORMFEED\r\nHOME\r\nSOUND 5,200\r\n", job());
    }

    @Test
    public void managesPrinterFilesAndState() throws Exception {
        printer.initPrint();
        printer.downLoad("A.BAS");
        printer.eop();
        printer.downLoad3("D.TXT", "abc");
        printer.downLoad2("F.TXT", 1, "xy");
        printer.downLoad2("E.TXT", 2, "z");
        printer.downLoad2("R.TXT", 0, "z");
        printer.files();
        printer.kill("A.BAS");
        printer.move();
        printer.run("A.BAS");
        printer.selfTest("");
        printer.selfTest("PATTERN");
        printer.eoj();
        printer.delay(500);
        printer.disPlay("IMAGE");
        printer.checkPrinterStateByPort9100();
        printer.checkPrinterStateByPort4000();
        assertEquals("DOWNLOAD \"A.BAS\"\r\nEOP\r\nDOWNLOAD \"D.TXT\",3,abcDOWNLOAD F,\"F.TXT\",2,xy"
                + "DOWNLOAD E,\"E.TXT\",1,zDOWNLOAD \"R.TXT\",1,zFILES\r\nKILL \"A.BAS\"\r\nMOVE\r\nRUN \"A.BAS\"\r\n"
                + "SELFTEST\r\nSELFTEST PATTERN\r\nEOJ\r\nDELAY 500\r\nDISPLAY IMAGE\r\n\u001b!?\u001b!S", job());
    }

    @Test
    public void mapsBitmapThresholdAndCharset() throws Exception {
        String grey = Printer.grey();
        printer.initPrint();
        printer.bitmap(0, 0, 0, grey, 1);
        printer.bitmap(0, 0, 0, grey, 0);
        printer.bitmap(0, 0, 0, grey, 2);
        printer.setCharsetName("UTF-8");
        printer.addText("中");
        printer.text(0, 0, "3", 0, 1, 1, "中");
        printer.setCharsetName("gbk");
        printer.addText("中");
        assertEquals("BITMAP 0,0,1,1,0,\u000f\r\nBITMAP 0,0,1,1,0,\u004f\r\nBITMAP 0,0,1,1,0,\u004f\r\n"
                + "\u00e4\u00b8\u00adTEXT 0,0,\"3\",0,1,1,\"\u00e4\u00b8\u00ad\"\r\n\u00d6\u00d0", job());
    }
}

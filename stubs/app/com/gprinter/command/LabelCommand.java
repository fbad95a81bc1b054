// Stand-in for the Gprinter SDK's label command builder (com.gprinter.command): builds the TSPL
// command text for the calls made, in GBK, for a TSPL label printer.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {

    private final Vector<Byte> command = new Vector<>();

    public enum DIRECTION {
        FORWARD
    }

    public enum MIRROR {
        NORMAL
    }

    public enum DENSITY {
        DNESITY4
    }

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE
    }

    public enum ROTATION {
        ROTATION_0
    }

    public enum BARCODETYPE {
        CODE128
    }

    public enum READABEL {
        EANBEL
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public void addUserCommand(String text) {
        for (byte b : text.getBytes(Charset.forName("GBK"))) {
            command.add(b);
        }
    }

    private void add(String line) {
        addUserCommand(line + "\r\n");
    }

    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.ordinal() + "," + mirror.ordinal());
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addDensity(DENSITY density) {
        // The argument is ignored and density 4 is always written, unlike the library, which takes
        // the level from the constant; for DNESITY4, the only constant declared here, both give
        // the same line.
        add("DENSITY 4");
    }

    public void addTear(EscCommand.ENABLE enable) {
        add("SET TEAR " + enable.name());
    }

    public void addCls() {
        add("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        add("TEXT " + x + "," + y + ",\"TSS24.BF2\"," + rotation.ordinal() * 90 + "," + xScale.getValue() + ","
                + yScale.getValue() + ",\"" + text + "\"");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        add("BARCODE " + x + "," + y + ",\"128\"," + height + ",1," + rotation.ordinal() * 90 + ",2,2,\"" + content + "\"");
    }

    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}

// Stand-in for the Gprinter SDK's ESC command constants (com.gprinter.command): only the switch value that LabelCommand takes.
package com.gprinter.command;

public class EscCommand {

    public enum ENABLE {
        ON
    }
}

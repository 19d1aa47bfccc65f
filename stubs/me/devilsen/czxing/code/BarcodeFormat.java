// Stands for CZXing's code.BarcodeFormat (me.devilsen CZXing, not served here): the kind of code a scan
// read; the names are those of the ZXing core formats the stand-in decodes with.
package me.devilsen.czxing.code;

public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417, QR_CODE,
    RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION
}

/*
 * Converts bytes to and from comma-separated "0x"-prefixed two-digit hex text. fromHex accepts
 * exactly 32 entries.
 */
package unnamed;

public class SignKeyCodec {

    private SignKeyCodec(){
    }
    private static SignKeyCodec instance = new SignKeyCodec();

    public static String toHex(byte[] bArr){
        StringBuilder sb = new StringBuilder();
        for (byte sc : bArr) {
            // OR-ing with 0xFFFFFF00 forces eight hex digits and substring(6) keeps the last two,
            // so 5 becomes 0x05 and -1 becomes 0xff.
            sb.append("0x").append(Integer.toHexString(sc & 0xFF | 0xFFFFFF00).substring(6)).append(",");
        }
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }
    public static  byte[] fromHex(String hexStr) throws NumberFormatException{
        String[] hex = hexStr.split(",");
        if(hex.length != 32){
            throw new NumberFormatException("App Sign Key Illegal");
        }
        byte[] buff = new byte[32];
        for(int i = 0; i < 32; i++){
            // " 0xff" trims and strips to "ff", parses to 255 and casts to byte -1.
            buff[i] = (byte)(int)Integer.valueOf(hex[i].trim().replace("0x",""), 16);
        }
        return buff;
    }
}

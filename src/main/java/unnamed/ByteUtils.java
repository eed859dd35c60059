/*
 * Converts between values and byte arrays: Java object serialization, bit strings with the most
 * significant bit first, little-endian encoding of long, int, short and double, and concatenation
 * of arrays. Each encoder puts the lowest byte at index 0, so longToBytes and bytesToLong,
 * intToBytes and bytesToInt, and shortToBytes and bytesToShort each form a round-trip pair.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ByteUtils {
        /**
         * Reads one object with Java serialization. The stream is closed in finally, and any I/O
         * error or ClassNotFoundException passes to the caller.
         */
        public static Object deserialize(byte[] bytes) throws Exception{
            ObjectInputStream objectInputStream = null;
            try{
                objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
                return objectInputStream.readObject();
            }finally {
                if(objectInputStream != null){
                    objectInputStream.close();
                }
            }
        }

        public static byte[] serialize(Object object) throws Exception{
            ObjectOutputStream objectOutputStream = null;
            try{
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                objectOutputStream = new ObjectOutputStream(baos);
                objectOutputStream.writeObject(object);
                return baos.toByteArray();
            }finally {
                if(objectOutputStream != null){
                    objectOutputStream.close();
                }
            }
        }

        /**
         * Appends each bit, highest bit of each byte first: shifting left by i % 8 moves bit i
         * into position 0x80. For byte 0x05 the appended text is "00000101".
         */
        public static void appendBits(byte[] data, StringBuilder sb) {
            for (int i = 0; i < data.length * 8; i++) {
                sb.append((data[i / 8] << (i % 8) & 0x80) == 0 ? '0' : '1');
            }
        }

        /**
         * Uses the same bit order as appendBits but builds a new string; an empty array gives "".
         */
        public static String toBitString(byte[] data) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.length * 8; i++) {
                sb.append((data[i / 8] << (i % 8) & 0x80) == 0 ? '0' : '1');
            }
            return sb.toString();
        }

        /**
         * Writes little-endian, so 0x0102L gives {0x02, 0x01, 0, 0, 0, 0, 0, 0}. Each byte is
         * taken before its shift and only eight shifts run, so the sign bits that >>= fills in
         * from the top never reach an output byte.
         */
        public static byte[] longToBytes(long x) {
            byte[] out = new byte[8];
            for (int i = 0; i < out.length; i++) {
                out[i] = new Long(0xFF & x).byteValue();
                x >>= 8;
            }
            return out;
        }

        public static long bytesToLong(byte[] bytes) {
            // Masking with 0xFF stops negative bytes from sign-extending. Each value is cast to
            // long before shifting, so shifts of 32 and above are not taken modulo 32. Needs at
            // least eight bytes; any extra bytes are ignored.
            return (long) (bytes[0] & 0xFF) | (long) (bytes[1] & 0xFF) << 8 | (long) (bytes[2] & 0xFF) << 16 | (long) (bytes[3] & 0xFF) << 24 | (long) (bytes[4] & 0xFF) << 32 | (long) (bytes[5] & 0xFF) << 40 | (long) (bytes[6] & 0xFF) << 48 | (long) (bytes[7] & 0xFF) << 56;
        }

        public static byte[] intToBytes(int x) {
            byte[] out = new byte[4];
            for (int i = 0; i < out.length; i++) {
                out[i] = new Integer(x & 0xFF).byteValue();
                x >>= 8;
            }
            return out;
        }

        public static int bytesToInt(byte[] bytes) {
            // Needs at least four bytes; {0x78, 0x56, 0x34, 0x12} gives 0x12345678.
            return bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        }

        public static byte[] shortToBytes(short x) {
            byte[] out = new byte[2];
            // Widened to int so the loop can shift it; -1 becomes {0xFF, 0xFF}.
            int z = x;
            for (int i = 0; i < out.length; i++) {
                out[i] = new Integer(z & 0xFF).byteValue();
                z >>= 8;
            }
            return out;
        }

        //字节数组转short类型
        public static short bytesToShort(byte[] bytes) {
            // Reads the low byte first, so {0x34, 0x12} gives 0x1234. The final cast keeps 16
            // bits, so {0xFF, 0xFF} gives -1.
            int a =bytes[0] & 0xFF;
            int b =bytes[1] & 0xFF;
            return (short) ((short) a | (short) b << 8);
        }

        /**
         * Sizes the result in one pass and copies in a second. No arguments give an empty array,
         * and a null element throws NullPointerException.
         */
        public static byte[] concat(byte[]... arrays) {
            int size = 0;
            for (byte[] a : arrays) {
                size += a.length;
            }
            byte[] result = new byte[size];
            int offset = 0;
            for (byte[] a : arrays) {
                System.arraycopy(a, 0, result, offset, a.length);
                offset += a.length;
            }
            return result;
        }

        /**
         * Gives the same bytes as concat but grows a stream buffer instead of sizing the result
         * first.
         */
        public static byte[] concatViaStream(byte[]... arrays) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] in : arrays) {
                out.write(in, 0, in.length);
            }
            return out.toByteArray();
        }

        public static double bytesToDouble(byte[] bytes) {
            long value = 0;
            for (int i = 0; i < 8; i++) {
                // Reads the eight little-endian bytes as IEEE 754 bits, so it reverses
                // longToBytes(Double.doubleToLongBits(d)).
                value |= ((long) (bytes[i] & 0xff)) << (8 * i);
            }
            return Double.longBitsToDouble(value);
        }
}

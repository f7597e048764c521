// Stand-in for the console host's class-file reader: the name of the class a .class file holds.
package sybase.scf.util;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class JavaClassFileReader
{
    public static String retrieveClassNameFromFile(String path) throws IOException
    {
        DataInputStream in = new DataInputStream(new FileInputStream(path));
        try
        {
            if (in.readInt() != 0xCAFEBABE)
                throw new IOException(path + " is not a Java class file");
            in.readUnsignedShort();
            in.readUnsignedShort();
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            int[] classIndex = new int[count];
            for (int i = 1; i < count; i++)
            {
                int tag = in.readUnsignedByte();
                switch (tag)
                {
                case 1: utf8[i] = in.readUTF(); break;
                case 7: classIndex[i] = in.readUnsignedShort(); break;
                case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
                case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                case 5: case 6: in.readLong(); i++; break;
                default: throw new IOException(path + ": bad constant pool");
                }
            }
            in.readUnsignedShort();
            int thisClass = in.readUnsignedShort();
            return utf8[classIndex[thisClass]].replace('/', '.');
        }
        finally
        {
            in.close();
        }
    }
}

// Stand-in for the server Java VM's own utility class, which SQL calls by its full name.
// retrieveClassDescription answers a class's declaration, the way its Java source would declare it:
// modifiers, name, superclass and interfaces, then its fields, constructors and methods with their
// types (private members left out). The class is one installed in the database (its bytes in
// SYS.SYSJAVACLASS, read over the calling connection) or one of the server VM's own.
package sybase.sql;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ASAUtils
{
    public static String retrieveClassDescription(String className) throws SQLException
    {
        Class c;
        try
        {
            c = Class.forName(className, false, new InstalledClasses(DriverManager.getConnection("jdbc:default:connection")));
        }
        catch (ClassNotFoundException | LinkageError e)
        {
            throw new SQLException("Class '" + className + "' not found");
        }
        StringBuffer b = new StringBuffer();
        int kind = c.isInterface() ? Modifier.INTERFACE | Modifier.ABSTRACT : 0;
        b.append(Modifier.toString(c.getModifiers() & ~kind & ~Modifier.STATIC)).append(c.isInterface() ? " interface " : " class ")
         .append(c.getName());
        if (c.getSuperclass() != null)
            b.append("\n    extends ").append(c.getSuperclass().getName());
        Class[] interfaces = c.getInterfaces();
        for (int i = 0; i < interfaces.length; i++)
            b.append(i == 0 ? (c.isInterface() ? "\n    extends " : "\n    implements ") : ", ").append(interfaces[i].getName());
        b.append("\n{\n");
        Field[] fields = c.getDeclaredFields();
        for (int i = 0; i < fields.length; i++)
            if (shown(fields[i].getModifiers(), fields[i].isSynthetic()))
                b.append("    ").append(modifiers(fields[i].getModifiers())).append(fields[i].getType().getTypeName())
                 .append(' ').append(fields[i].getName()).append(";\n");
        Constructor[] constructors = c.getDeclaredConstructors();
        for (int i = 0; i < constructors.length; i++)
            if (shown(constructors[i].getModifiers(), constructors[i].isSynthetic()))
                b.append("    ").append(modifiers(constructors[i].getModifiers())).append(c.getSimpleName())
                 .append(signature(constructors[i]));
        Method[] methods = c.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++)
            if (shown(methods[i].getModifiers(), methods[i].isSynthetic()))
                b.append("    ").append(modifiers(methods[i].getModifiers())).append(methods[i].getReturnType().getTypeName())
                 .append(' ').append(methods[i].getName()).append(signature(methods[i]));
        return b.append("}").toString();
    }

    private static boolean shown(int modifiers, boolean synthetic)
    {
        return !synthetic && !Modifier.isPrivate(modifiers);
    }

    private static String modifiers(int modifiers)
    {
        String s = Modifier.toString(modifiers);
        return s.length() == 0 ? "" : s + " ";
    }

    // (types) throws types;
    private static String signature(Executable e)
    {
        StringBuffer b = new StringBuffer("(");
        Class[] types = e.getParameterTypes();
        for (int i = 0; i < types.length; i++)
            b.append(i == 0 ? "" : ", ").append(types[i].getTypeName());
        b.append(")");
        types = e.getExceptionTypes();
        for (int i = 0; i < types.length; i++)
            b.append(i == 0 ? " throws " : ", ").append(types[i].getName());
        return b.append(";\n").toString();
    }

    // The classes installed in the database, after the server VM's own.
    static class InstalledClasses extends ClassLoader
    {
        private Connection _conn;

        InstalledClasses(Connection conn)
        {
            super(ASAUtils.class.getClassLoader());
            _conn = conn;
        }

        protected Class findClass(String name) throws ClassNotFoundException
        {
            try (PreparedStatement ps = _conn.prepareStatement(
                     "SELECT class_descriptor FROM SYS.SYSJAVACLASS WHERE class_name = ? AND replaced_by IS NULL"))
            {
                ps.setString(1, name);
                try (ResultSet rs = ps.executeQuery())
                {
                    if (!rs.next())
                        throw new ClassNotFoundException(name);
                    byte[] bytes = rs.getBytes(1);
                    return defineClass(name, bytes, 0, bytes.length);
                }
            }
            catch (SQLException e)
            {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}

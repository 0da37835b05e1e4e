/*
 * Does for the app's @HiltAndroidApp class what Hilt's Gradle plugin does: makes the class, written
 * as a plain Application, extend the Hilt_ base that Hilt generates for it, and sends its super
 * calls there. Run by Maven after compiling (pom.xml, hilt-application-base).
 * Usage: java -cp asm.jar HiltApplicationBase.java CLASSES_DIR com/example/App
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class HiltApplicationBase {
    public static void main(String[] args) throws Exception {
        Path file = Paths.get(args[0], args[1] + ".class");
        int slash = args[1].lastIndexOf('/');
        String hiltBase = args[1].substring(0, slash + 1) + "Hilt_" + args[1].substring(slash + 1);
        ClassReader reader = new ClassReader(Files.readAllBytes(file));
        String oldBase = reader.getSuperName();
        if (oldBase.equals(hiltBase)) return;
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                super.visit(version, access, name, signature, hiltBase, interfaces);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, descriptor, signature, exceptions)) {
                    @Override
                    public void visitMethodInsn(int opcode, String owner, String method, String desc, boolean isInterface) {
                        boolean superCall = opcode == Opcodes.INVOKESPECIAL && owner.equals(oldBase);
                        super.visitMethodInsn(opcode, superCall ? hiltBase : owner, method, desc, isInterface);
                    }
                };
            }
        }, 0);
        Files.write(file, writer.toByteArray());
    }
}

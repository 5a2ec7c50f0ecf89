package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** Stand-in for Fabric Loader: a system class loader that mixes in and starts the mod. */
public class Knot extends ClassLoader {
    private static IMixinTransformer transformer;

    public Knot(ClassLoader parent) { super(parent); }

    /** Runs the main, then the client entrypoints, then the main of the class args[0] names. */
    public static void main(String[] args) throws Exception {
        // Reads one fabric.mod.json from the classpath and runs its main and client entrypoints at
        // once, before the class in args[0]; Fabric Loader instead reads every mod's metadata and
        // calls entrypoints from within the game's own startup.
        JsonObject entrypoints = mod().getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e)).onInitialize();
        for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();
        if (args.length > 0) getSystemClassLoader().loadClass(args[0]).getMethod("main", String[].class)
                .invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return getSystemClassLoader().loadClass(name.getAsString()).getConstructor().newInstance();
    }

    private static JsonObject mod() {
        return new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net.minecraft|net.fabricmc.fabric|com.example)\\..+")) return super.loadClass(name, resolve);
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new FileNotFoundException(name);
            if (transformer == null) boot();
            byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException | ReflectiveOperationException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static void boot() throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (JsonElement config : mod().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    }

    private record Key(String name) implements IPropertyKey {}

    /** The Mixin service, named in META-INF/services; Mixin offers it the transformer. */
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
            super.offer(internal);
        }

        public String getName() { return "Knot"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

        public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, flags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
    }
}

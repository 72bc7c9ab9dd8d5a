// Stand-in for FML's mod loading: finds each mod by its META-INF/mods.toml, constructs its @Mod class, registers its
// @Mod.EventBusSubscriber classes on their bus and fires the registry event on the mod bus.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
	public static void loadMods() throws Exception {
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		// Every mod shares this one mod bus; FML gives each mod its own.
		IEventBus modBus = new EventBus();
		Enumeration<URL> descriptors = classLoader.getResources("META-INF/mods.toml");
		while (descriptors.hasMoreElements()) {
			Path root = open(descriptors.nextElement().toURI()).getParent().getParent();
			List<String> classNames;
			try (Stream<Path> files = Files.walk(root)) {
				classNames = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
						.map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.').replace('\\', '.')).collect(Collectors.toList());
			}
			List<Class<?>> subscribers = new ArrayList<>();
			for (String className : classNames) {
				Class<?> type = Class.forName(className, false, classLoader);
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor().newInstance();
				if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
					subscribers.add(type);
			}
			for (Class<?> subscriber : subscribers)
				(subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
		}
		// Only the enchantment registry gets a Register event, where Forge fires one for each
		// registry.
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENCHANTMENTS));
	}

	private static Path open(URI descriptor) throws Exception {
		if (descriptor.getScheme().equals("jar")) {
			try {
				FileSystems.getFileSystem(descriptor);
			} catch (FileSystemNotFoundException e) {
				FileSystems.newFileSystem(descriptor, Collections.emptyMap());
			}
		}
		return Paths.get(descriptor);
	}
}

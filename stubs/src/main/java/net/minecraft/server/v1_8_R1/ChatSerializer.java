/* Stand-in for the server's reader of JSON chat components such as {"text": "..."}; JSON is read as YAML. */
package net.minecraft.server.v1_8_R1;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class ChatSerializer {
	public static IChatBaseComponent a(String json) {
		final String text = String.valueOf(((Map<?, ?>) new Yaml().load(json)).get("text"));
		return () -> text;
	}
}

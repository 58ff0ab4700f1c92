package com.selvevia.streamer.client.cfg;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.streamer.client.auth.cfg.AuthCfg;
import com.selvevia.streamer.client.auth.cfg.AuthCfgJson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * For configuring the client via a JSON-formatted file.
 * <p>
 * Starts the construction of the stream provider.
 */
public final class ConfigJson {
	private static final Logger log = LoggerFactory.getLogger(ConfigJson.class);
	@JsonIgnore private String file;

	/**
	 * Configures the client via a JSON-formatted file.
	 * <p>
	 * The given file is used as a fully-qualified path to the file.
	 * <p>
	 * If the given file is not a valid file, then it is loaded from the relative path within the classpath
	 * 
	 * @param file Fully-qualified path to the configuration file, or, relative path to the configuration file within the local classpath.
	 */
	public final ConfigJson file(String file) {
		this.file = file;
		return this;
	}

	/**
	 * Builds the Config.
	 */
	public final Config build() throws IOException {
		InputStream is;

		// Try and load the config from a local file.
		File f = new File(file);
		// A path that exists but is a directory is not read from disk; it falls through to the
		// classpath lookup.
		if ((f.exists()) && (f.isFile())) {
			is = new FileInputStream(f);
			log.debug("Loading config from file '{}'.", f.getAbsolutePath());
		} else {
			// A plain name is looked up from the classpath root, as is a name starting with "/".
			is = ConfigJson.class.getResourceAsStream(file.startsWith("/") ? file : "/" + file);
			if (is != null) {
				log.debug("Loading config from classpath '{}'.", file);
			}
		}

		// Reached only when neither the filesystem nor the classpath has the file. A null file
		// name fails earlier, in the File constructor, with a NullPointerException.
		if (is == null) {
			throw new FileNotFoundException(String.format("Config file '%s' not found.", file));
		}

		ObjectMapper json = new ObjectMapper();
		// Lets the config file carry comments, which plain JSON rejects.
		json.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
		return json.readValue(is, ConfigImplJson.class);
	}

	/**
	 * JSON-ready Config.
	 */
	private static final class ConfigImplJson implements Config {
		/**
		 * Filled by Jackson through the field, since there is no setter; the JSON key must be
		 * "auth".
		 */
		@JsonProperty private AuthCfgJson auth;
		@Override public AuthCfg auth() { return auth; }
	}
}

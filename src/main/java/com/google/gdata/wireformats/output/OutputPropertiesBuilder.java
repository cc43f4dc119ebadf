/*
 * Builds immutable output properties from settings made through the inherited
 * StreamPropertiesBuilder methods, optionally seeded from an existing OutputProperties.
 */
package com.google.gdata.wireformats.output;

import com.google.gdata.wireformats.StreamPropertiesBuilder;

public class OutputPropertiesBuilder extends StreamPropertiesBuilder<OutputPropertiesBuilder> {
	
	static final class OutputPropertiesImpl extends StreamPropertiesBuilder.StreamPropertiesImpl implements OutputProperties {
		
		private OutputPropertiesImpl(OutputPropertiesBuilder builder) {
			super(builder);
		}
		
	}
	
	public OutputPropertiesBuilder() {}
	
	public OutputPropertiesBuilder(OutputProperties clone) {
		super(clone);
	}
	
	/**
	 * Each call creates a new OutputPropertiesImpl from the builder's current state.
	 */
	public OutputProperties build() {
		return new OutputPropertiesImpl(this);
	}
	
}

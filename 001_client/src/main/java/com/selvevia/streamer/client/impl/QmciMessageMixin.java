/*
 * Jackson mix-in annotations: the @T property carries a type name, and the names map to SymbolInfo
 * and SymbolStatus. With NoClass as the default, a missing type property reads as null. They take
 * effect only once the class is registered as a mix-in on an ObjectMapper.
 */
package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.NoClass;
import com.selvevia.streamer.messages.json.JsonTypeNames;
import com.selvevia.streamer.messages.qmci.SymbolInfo;
import com.selvevia.streamer.messages.qmci.SymbolStatus;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@T", defaultImpl = NoClass.class)
@JsonSubTypes({
    @JsonSubTypes.Type(value = SymbolInfo.class, name = JsonTypeNames.Data.SYMBOLINFO),
    @JsonSubTypes.Type(value = SymbolStatus.class, name = JsonTypeNames.Data.SYMBOLSTATUS)
})
public class QmciMessageMixin {
}

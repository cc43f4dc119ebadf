/*
 * Parser contract over an input with seek support; by default a parser is its own underlying
 * parser and reports no failures, returning an empty immutable list.
 */
package app;

import java.io.IOException;
import java.util.List;

public interface StreamParser {
    default StreamParser getUnderlyingParser() {
        return this;
    }

    default List<ParseFailure> getParseFailures() {
        return com.google.common.collect.ImmutableList.of();
    }

    boolean canParse(ParserInput input) throws IOException;

    void init(ParserOutput output);

    int parse(ParserInput input, SeekPosition seekPosition) throws IOException;

    void release();

    void seek(long position, long time);
}

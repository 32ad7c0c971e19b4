/*
 * Adapts a long iterator into a double iterator, converting each long through the converter only
 * when nextDouble is called; hasNext simply delegates to the source.
 */
package unnamed;

public class MappedDoubleIterator extends PrimitiveIterators.DoubleIterator
{
    private final PrimitiveIterators.LongIterator source;
    private final ValueConverter converter;

    public MappedDoubleIterator(PrimitiveIterators.LongIterator source, ValueConverter converter)
    {
        super();
        this.source = source;
        this.converter = converter;
    }

    @Override
    public boolean hasNext()
    {
        return source.hasNext();
    }

    @Override
    public double nextDouble()
    {
        return converter.convert(source.nextLong());
    }
}

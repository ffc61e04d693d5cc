/*
 * Extends the GraphML IO handler base class to register this package's serializers, lookups,
 * handlers and listeners on each read or write configuration it is given. The constructor fills
 * the handler's own reader list and the base class's input and output serializer lists once, while
 * the protected register methods override base-class hooks that receive a graph and a
 * configuration per call. Several of those hooks add extra handlers only when the graph is a
 * LayoutGraph. Class objects used as lookup keys are loaded by name on first use and cached in
 * static fields, and other package classes reach the reader and writer lists through the static
 * getters.
 */
package app.graphml.serial;

import java.util.LinkedList;
import java.util.List;

import layout.config.LayoutGraph;
import z.q.nesting.NestingManager;

public class GraphmlSerializers extends z.v.z.GraphmlIoHandler {

    /**
     * Filled only through addWriter, which prepends, so the most recently added writer is at index
     * 0; a LinkedList keeps that front insertion cheap.
     */
    private List writers = new LinkedList();
    /**
     * Filled by registerDefaultSerializers in the constructor and later by addReader; because
     * addReader prepends, the last reader added comes first.
     */
    private List readers = new LinkedList();

    /**
     * Lookup-key classes shared by every instance, each set by loadClass the first time its key is
     * needed and reused afterwards.
     */
    static Class providerClass;
    static Class nodeSerializerClass;
    static Class typeClass;
    static Class portClass;
    static Class nodeConfigurationClass;
    static Class edgeConfigurationClass;
    static Class nodeBinderClass;
    static Class edgeBinderClass;
    static Class labelBinderClass;
    static Class idProviderClass;

    
    /**
     * Besides the base registrations, adds a graph data provider when one exists, plus fixed
     * lookups for the realizer-provider and type keys.
     */
    protected void registerDataHandlers(final z.model.Graph ctx, final z.v.z.D.WriteConfiguration graphml) {
        super.registerDataHandlers(ctx, graphml);
        final z.v.z.D.p p = createGraphDataProvider(ctx, graphml);
        // A null provider means the graph is not a LayoutGraph or has no nesting manager;
        // registration for that key is then skipped.
        if (p != null) {
            graphml.registerLookup((providerClass != null) ? providerClass : (providerClass = loadClass("z.v.z.D.p")), p);
        }
        
        graphml.registerLookup((nodeSerializerClass != null) ? nodeSerializerClass : (nodeSerializerClass = loadClass("app.graphml.serial.RealizerProvider")), 
            new NodeSerializerLookup(null));
        // The same type key and binding are registered again in registerParserBindings, so write
        // and read configurations both resolve it.
        graphml.registerLookup((typeClass != null) ? typeClass : (typeClass = loadClass("z.v.z.T")), new DefaultTypeBinding(null));
    }

    /**
     * Returns a data provider for graphs that have a nesting manager, or <code>null</code>.
     */
    protected z.v.z.D.p createGraphDataProvider(final z.model.Graph ctx, final z.v.z.D.WriteConfiguration graphml) {
        // Example: a LayoutGraph with no nesting manager passes this test but fails the next one,
        // so the method returns null.
        if (ctx instanceof LayoutGraph) {
            final NestingManager nesting = NestingManager.getInstance(ctx);
            if (nesting != null) {
                return new NestedGraphDataProvider(nesting, ctx);
            }
        }
        return null;
    }

    
    @SuppressWarnings("unused")
	public GraphmlSerializers() {
      // Order matters only in that all three lists are complete before any configuration is built;
      // registerDefaultSerializers is protected, so a subclass override runs here before that
      // subclass's own fields are initialized.
      registerDefaultSerializers();
      registerWriteSerializers();
      registerReadSerializers();
    }
    
    /**
     * Adds four input handlers only for a LayoutGraph, while the group handler is added for every
     * graph; each handler receives this handler as its owner.
     */
    protected void registerWriterExtras(final z.model.Graph ctx, final z.v.z.input.ReadConfiguration graphml) {
      super.registerWriterExtras(ctx, graphml);
      if (ctx instanceof LayoutGraph) {
        graphml.addHandler(this.createStyleWriter());
        graphml.addHandler(this.createNodeWriter());
        graphml.addHandler(this.createLabelWriter());
        graphml.addHandler(this.createPortDataWriter());
      }
      graphml.addHandler(this.createGroupWriter());
    }
    
    /**
     * These protected factories let a subclass substitute one handler; each call returns a new
     * instance, so each configuration gets its own handler object.
     */
    protected z.v.z.input.InputHandler createPortDataWriter() {
      return new PortDataInputHandler(this);
    }
    
    protected z.v.z.input.InputHandler createStyleWriter() {
      return new StyleInputHandler(this);
    }
    
    protected z.v.z.input.InputHandler createNodeWriter() {
      return new NodeInputHandler(this);
    }
    
    protected z.v.z.input.InputHandler createLabelWriter() {
      return new LabelInputHandler(this);
    }
    
    protected z.v.z.input.InputHandler createGroupWriter() {
      return new GroupInputHandler(this);
    }
    
    /**
     * Mirrors registerWriterExtras on the output side: three handlers only for a LayoutGraph, the
     * descriptor handler for every graph.
     */
    protected void registerOutputHandlers(final z.model.Graph ctx, final z.v.z.D.WriteConfiguration graphml) {
        super.registerOutputHandlers(ctx, graphml);
        if (ctx instanceof LayoutGraph) {
          graphml.addHandler(this.createConfigHandler());
          graphml.addHandler(this.createTypeHandler());
          graphml.addHandler(this.createSecondaryHandler());
        }
        graphml.addHandler(this.createDescriptorHandler());
    }
    
    protected z.v.z.D.OutputHandler createDescriptorHandler() {
      return new DescriptorOutputHandler(this);
    }
    
    protected z.v.z.D.OutputHandler createSecondaryHandler() {
      return new SecondaryOutputHandler(this);
    }
    
    protected z.v.z.D.OutputHandler createTypeHandler() {
      return new TypeOutputHandler(this);
    }
    
    protected z.v.z.D.OutputHandler createConfigHandler() {
      return new ConfigOutputHandler(this);
    }

    

    
    /**
     * Adds the same eleven value serializers as registerMainWriters, in the same order, as new
     * instances per configuration; a serializer added to one method should be added to the other
     * to keep reading and writing symmetric.
     */
    protected void registerMainHandlers(final z.model.Graph ctx, final z.v.z.D.WriteConfiguration graphml) {
        super.registerMainHandlers(ctx, graphml);
        graphml.addSerializer(new GeometrySerializer());
        graphml.addSerializer(new FillSerializer());
        graphml.addSerializer(new BorderSerializer());
        graphml.addSerializer(new LabelSerializer());
        graphml.addSerializer(new ShapeSerializer());
        graphml.addSerializer(new PathSerializer());
        graphml.addSerializer(new LineSerializer());
        graphml.addSerializer(new ArrowSerializer());
        graphml.addSerializer(new BendSerializer());
        graphml.addSerializer(new InsetsSerializer());
        graphml.addSerializer(new ColorSerializer());
    }
    
    
    
    protected void registerMainWriters(final z.model.Graph ctx, final z.v.z.input.ReadConfiguration graphml) {
      super.registerMainWriters(ctx, graphml);

      graphml.addSerializer(new GeometrySerializer());
      graphml.addSerializer(new FillSerializer());
      graphml.addSerializer(new BorderSerializer());
      graphml.addSerializer(new LabelSerializer());
      graphml.addSerializer(new ShapeSerializer());
      graphml.addSerializer(new PathSerializer());
      graphml.addSerializer(new LineSerializer());
      graphml.addSerializer(new ArrowSerializer());
      graphml.addSerializer(new BendSerializer());
      graphml.addSerializer(new InsetsSerializer());
      graphml.addSerializer(new ColorSerializer());
    }

    /**
     * Input serializers: graph data, seven primitive value readers, style, list and map values,
     * and four realizer and label readers that get this handler so they can reach its reader list.
     */
    private void registerReadSerializers() {
      super.addInputSerializer(new layout.config.GraphDataSerializer());
      
      super.addInputSerializer(new StringValueReader());
      super.addInputSerializer(new IntValueReader());
      super.addInputSerializer(new LongValueReader());
      super.addInputSerializer(new FloatValueReader());
      super.addInputSerializer(new DoubleValueReader());
      super.addInputSerializer(new BooleanValueReader());
      super.addInputSerializer(new ByteValueReader());

      super.addInputSerializer(new z.q.io.StyleReader());
      super.addInputSerializer(new layout.config.ListValueSerializer());
      super.addInputSerializer(new layout.config.MapValueSerializer());
      
      super.addInputSerializer(new NodeRealizerReader(this));
      super.addInputSerializer(new EdgeRealizerReader(this));
      super.addInputSerializer(new NodeLabelReader(this));
      super.addInputSerializer(new EdgeLabelReader(this));
    }
    
    /**
     * Mirrors registerReadSerializers on the output side with the matching writer classes in the
     * same groups and order.
     */
    private void registerWriteSerializers() {
      super.addOutputSerializer(new layout.config.GraphDataSerializer());
      
      super.addOutputSerializer(new StringValueWriter());
      super.addOutputSerializer(new IntValueWriter());
      super.addOutputSerializer(new LongValueWriter());
      super.addOutputSerializer(new FloatValueWriter());
      super.addOutputSerializer(new DoubleValueWriter());
      super.addOutputSerializer(new BooleanValueWriter());
      super.addOutputSerializer(new ByteValueWriter());
      super.addOutputSerializer(new z.q.io.StyleWriter());

      super.addOutputSerializer(new layout.config.ListValueSerializer());
      super.addOutputSerializer(new layout.config.MapValueSerializer());      
      
      super.addOutputSerializer(new NodeRealizerWriter(this));
      super.addOutputSerializer(new EdgeRealizerWriter(this));
      super.addOutputSerializer(new NodeLabelWriter(this));
      super.addOutputSerializer(new EdgeLabelWriter(this));
    }

    


    protected void registerParserBindings(final z.model.Graph ctx, final z.v.z.input.ReadConfiguration graphml) {
      super.registerParserBindings(ctx, graphml);
      graphml.registerLookup((portClass != null) ? portClass : (portClass = loadClass("app.graphml.serial.PortProvider")), 
          new StaticBindingHandler(null));
      // GenericNodeSerializer.readNode looks up this same key when setConfiguration rejects a
      // configuration name; registering RealizerConfigurationFallback here makes such a read
      // substitute the default configuration instead of throwing ReadException.
      graphml.registerLookup((nodeConfigurationClass != null) ? nodeConfigurationClass : (nodeConfigurationClass = loadClass("app.graphml.serial.NodeConfigurationResolver")), 
            new RealizerConfigurationFallback(this));
      // GraphConfigurationFallback resolves unknown edge configuration names by registering the
      // registry's default handlers under the unknown name.
      graphml.registerLookup((edgeConfigurationClass != null) ? edgeConfigurationClass : (edgeConfigurationClass = loadClass("app.graphml.serial.EdgeConfigurationResolver")), 
          new GraphConfigurationFallback(this));
      graphml.registerLookup((nodeBinderClass != null) ? nodeBinderClass : (nodeBinderClass = loadClass("app.graphml.serial.NodeRealizerBinder")), 
          new NodeBindingHandler(this));
      graphml.registerLookup((edgeBinderClass != null) ? edgeBinderClass : (edgeBinderClass = loadClass("app.graphml.serial.EdgeRealizerBinder")), 
          new EdgeBindingHandler(this));
      graphml.registerLookup((labelBinderClass != null) ? labelBinderClass : (labelBinderClass = loadClass("app.graphml.serial.LabelBinder")), 
          new LabelBindingHandler(this));
      graphml.registerLookup((typeClass != null) ? typeClass : (typeClass = loadClass("z.v.z.T")), 
          new DefaultTypeBinding(null));
    }
    
    protected void registerWriterBindings(final z.model.Graph ctx, final z.v.z.D.WriteConfiguration graphml) {
      super.registerWriterBindings(ctx, graphml);
      // A new WriteListener per configuration, alongside the id-provider lookup registered next.
      graphml.getListeners().add(new WriteListener(this));
      graphml.registerLookup((idProviderClass != null) ? idProviderClass : (idProviderClass = loadClass("z.v.z.D.D")), 
          new DefaultIdProvider());
    }
    
    protected void registerParserExtras(final z.model.Graph ctx, final z.v.z.input.ReadConfiguration graphml) {
        super.registerParserExtras(ctx, graphml);
        graphml.getListeners().add(new ReadListener(this));
    }

    
    /**
     * Uses the same test as createGraphDataProvider: a LayoutGraph with a nesting manager gets
     * nested content handling, a LayoutGraph without one gets flat handling, and any other graph
     * falls back to the base class.
     */
    protected z.v.z.input.ContentSerializer createContentSerializer(final z.v.z.input.ReadConfiguration graphml, final z.model.Graph ctx) {
      if (ctx instanceof LayoutGraph) {
        if (NestingManager.getInstance(ctx) != null) {
          return new NestedContentSerializer();
        }
        return new FlatContentSerializer();
      }
      return super.createContentSerializer(graphml, ctx);
    }
    
    
    
    /**
     * Since addReader prepends, the finished list runs in reverse: ProxyEdgeSerializer is first
     * and RectangleNodeSerializer last.
     */
    protected void registerDefaultSerializers() {
        this.addReader(new RectangleNodeSerializer());
        this.addReader(new PictureNodeSerializer());
        this.addReader(new ContainerNodeSerializer());
        this.addReader(new GenericNodeSerializer());
        this.addReader(new GridNodeSerializer());
        this.addReader(new VectorNodeSerializer());
        this.addReader(new StraightEdgeSerializer());
        this.addReader(new ArcEdgeSerializer());
        this.addReader(new CurvedEdgeSerializer());
        this.addReader(new RoundedEdgeSerializer());
        this.addReader(new SmoothEdgeSerializer());
        this.addReader(new CustomEdgeSerializer());
        this.addReader(new ProxyNodeSerializer());
        this.addReader(new ProxyEdgeSerializer());
    }

    
    @SuppressWarnings("unchecked")
    protected void setOutputDefaults(final z.model.Graph ctx, final z.v.z.D.WriteConfiguration graphml) {
        super.setOutputDefaults(ctx, graphml);
        // Writing skips realizers that no registered serializer handles rather than failing.
        graphml.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    }
    
    
    @SuppressWarnings("unchecked")
    protected void setInputDefaults(final z.model.Graph ctx, final z.v.z.input.ReadConfiguration graphml) {
        super.setInputDefaults(ctx, graphml);
        // IGNORE_RESOURCE_ERRORS is the key ImageDataReader checks to log and continue when an
        // embedded image cannot be loaded, instead of throwing ReadException.
        graphml.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
        graphml.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
        graphml.setProperty("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
    }

    /**
     * Adds a serializer instance at the front of the list of writers.
     *
     * @see GraphmlReader
     * @see #removeWriter(GraphmlWriter)
     */
    public void addWriter(final GraphmlWriter serializer) {
        // Rejecting null keeps both lists free of null entries.
        if (serializer == null) {
            throw new IllegalArgumentException("serializer may not be null");
        }
        // Example: addWriter(a) then addWriter(b) leaves the list as [b, a].
        this.writers.add(0, serializer);
    }
    
    /**
     * Adds a serializer instance at the front of the list of readers.
     *
     * @see GraphmlWriter
     * @see #removeReader(GraphmlReader)
     */
    public void addReader(final GraphmlReader serializer) {
        if (serializer == null) {
            throw new IllegalArgumentException("serializer may not be null");
        }
        this.readers.add(0, serializer);
    }
    
    /**
     * Removes a writer from the list.
     */
    public void removeWriter(final GraphmlWriter serializer) {
        // List.remove(Object) drops only the first equal entry and does nothing when the writer is
        // absent.
        this.writers.remove(serializer);
    }
    
    /**
     * Removes a reader from the list.
     */
    public void removeReader(final GraphmlReader reader) {
        this.readers.remove(reader);
    }
    
    
    /**
     * Turns the checked ClassNotFoundException into an Error, so the lazy key initializers above
     * need no throws clause.
     */
    static Class loadClass(String name) {
     try {
       return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage()); 
      }
    }
    
    /**
     * Returns the live list, not a copy, so changes by a caller affect this handler directly.
     */
    static List getWriters(GraphmlSerializers handler) {
      return handler.writers;
    }
    

    static List getReaders(GraphmlSerializers handler) {
      return handler.readers;
    }
    


}

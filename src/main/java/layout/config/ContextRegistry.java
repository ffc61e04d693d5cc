package layout.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContextRegistry {

    ContextRegistry() {
        // The default context is not put into contexts. It is reachable only through
        // getDefaultContext, not by name.
        defaultContext = new ContextEntry("DEFAULT");
        defaultContext.bendHandler = new DefaultBendHandler();
        defaultContext.pathCalculator = new DefaultPathCalculator();
        contexts = new HashMap();
        // A live read-only view of the keys, so it reflects later additions and removals.
        contextNames = Collections.unmodifiableSet(contexts.keySet());
    }

    /**
     * Returns a new map from service provider class to its default service provider.
     */
    public Map defaultHandlers() {
        Map defaults = new HashMap();
        defaults.put(BendHandler.class, new DefaultBendHandler());
        defaults.put(PathCalculator.class, new DefaultPathCalculator());
        return defaults;
    }
    

    /**
     * Create and register a context.
     * @param contextName The unique name of the context.
     * @param handlers A map of handlers for the context.
     */
    public void addContext(String contextName, Map handlers) {
        // A missing key leaves that handler null. A value of the wrong type throws
        // ClassCastException before anything is registered.
        ContextEntry entry = new ContextEntry(contextName);
        entry.state = (ContextState)handlers.get(ContextState.class);
        entry.hook = (ContextHook)handlers.get(ContextHook.class);
        entry.arrowRenderer = (ArrowRenderer)handlers.get(ArrowRenderer.class);
        entry.options = (ContextOptions)handlers.get(ContextOptions.class);
        entry.metrics = (ContextMetrics)handlers.get(ContextMetrics.class);
        entry.pathCalculator = (PathCalculator)handlers.get(PathCalculator.class);
        entry.router = (ContextRouter)handlers.get(ContextRouter.class);
        entry.layout = (ContextLayout)handlers.get(ContextLayout.class);
        entry.view = (ContextView)handlers.get(ContextView.class);
        entry.style = (ContextStyle)handlers.get(ContextStyle.class);
        entry.bendHandler = (BendHandler)handlers.get(BendHandler.class);
        entry.tracker = (ContextTracker)handlers.get(ContextTracker.class);
        entry.cursor = (ContextCursor)handlers.get(ContextCursor.class);
        entry.painter = (ContextPainter)handlers.get(ContextPainter.class);
        entry.history = (ContextHistory)handlers.get(ContextHistory.class);
        entry.solver = (ContextSolver)handlers.get(ContextSolver.class);
        // Only PathCalculator and BendHandler are required. If either is missing, nothing is
        // registered.
        if(entry.pathCalculator == null) throw new IllegalArgumentException("Need PathCalculator instance!");
        if(entry.bendHandler == null) throw new IllegalArgumentException("Need BendHandler instance!");
        // An existing context with the same name is replaced.
        contexts.put(contextName, entry);
    }

    /**
     * Returns a handler following the given service provider class.
     * The following service provider classes are known:
     * <ul>
     * <li> {@link ContextState}  </li>
     * <li> {@link ContextHook}   </li>
     * <li> {@link ArrowRenderer}   </li>
     * <li> {@link ContextOptions}   </li>
     * <li> {@link ContextMetrics}   </li>
     * <li> {@link PathCalculator}   </li>
     * <li> {@link ContextRouter}   </li>
     * <li> {@link ContextLayout}   </li>
     * <li> {@link ContextView}     </li>
     * <li> {@link ContextStyle}   </li>
     * <li> {@link BendHandler} </li>
     * <li> {@link ContextTracker}  </li>
     * <li> {@link ContextPainter}  </li>
     * <li> {@link ContextCursor}  </li>
     * <li> {@link ContextHistory}  </li>
     * <li> {@link ContextSolver} </li>
     * </ul>
     * @param contextName The name of the registered context.
     * @param handlerClass The class of the returned service provider instance.
     * @return The handler for the class, or null if the context or class is unknown. 
     */
    public Object getContext(String contextName, Class handlerClass) {
        // Classes are compared by identity, so a subclass or implementing class of a known type
        // returns null.
        ContextEntry entry = (ContextEntry)contexts.get(contextName);

		if (entry == null) {
			return null;
		} else if (handlerClass == ContextState.class) {
			return entry.state;
		} else if (handlerClass == ContextHook.class) {
			return entry.hook;
		} else if (handlerClass == ArrowRenderer.class) {
			return entry.arrowRenderer;
		} else if (handlerClass == ContextOptions.class) {
			return entry.options;
		} else if (handlerClass == ContextMetrics.class) {
			return entry.metrics;
		} else if (handlerClass == PathCalculator.class) {
			return entry.pathCalculator;
		} else if (handlerClass == ContextRouter.class) {
			return entry.router;
		} else if (handlerClass == ContextLayout.class) {
			return entry.layout;
		} else if (handlerClass == ContextView.class) {
			return entry.view;
		} else if (handlerClass == ContextStyle.class) {
			return entry.style;
		} else if (handlerClass == BendHandler.class) {
			return entry.bendHandler;
		} else if (handlerClass == ContextTracker.class) {
			return entry.tracker;
		} else if (handlerClass == ContextCursor.class) {
			return entry.cursor;
		} else if (handlerClass == ContextPainter.class) {
			return entry.painter;
		} else if (handlerClass == ContextHistory.class) {
			return entry.history;
		} else if (handlerClass == ContextSolver.class) {
			return entry.solver;
		} else {
			return null;
		}
    }
    

    /**
     * Returns the default context.
     * @return the default context.
     */
	ContextEntry getDefaultContext() {
		return defaultContext;
	}
    
    /**
     * Binds the given component to the named context.
     * Throws an IllegalArgumentException if no such context is registered.
     */
    public void bindContext(ClassCache component, String contextName) {
		// Unknown or removed names throw here.
		ContextEntry entry = (ContextEntry)contexts.get(contextName);
		if(entry == null) throw new IllegalArgumentException();
		// Rebinding to the same entry returns early, skipping painter install and refresh.
		if(ClassCache.getContextEntry(component) == entry) return;
		ClassCache.setContextEntry(component, entry);
		// The entry is stored before the painter is installed, so install runs with the new
		// binding in place.
		if(ClassCache.getContextEntry(component).painter != null) ClassCache.getContextEntry(component).painter.install(component);
		component.refresh();
		if(DebugFlags.enabled) throw new IllegalArgumentException();
    }
    
    /**
     * Returns a set of known context names.
     * @return a set of known context names.
     */
    public Set getContextNames() {
        return contextNames;
    }

    /**
     * Removes the given context from the registry.
     */
    public void removeContext(String contextName) {
        // Only the name mapping is removed. Components already bound to this entry are not touched
        // here.
        contexts.remove(contextName);
    }

	Map contexts;
	/**
     * The default context always exists.
     */
    private final ContextEntry defaultContext;
    
    /**
     * The set of known context names.
     */
    Set contextNames;
}

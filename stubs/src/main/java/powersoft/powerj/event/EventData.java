// Stand-in for the form designer's event-data object (powersoft.powerj.event.EventData), which is not
// available. The plug-in's GO layout classes call only new EventData(this) at the end of create(),
// once the form and all its components exist; one of them declares the matching handler
// <ClassName>_objectCreated(EventData).
package powersoft.powerj.event;

import java.lang.reflect.Method;

/**
 * Announces that a form object has been created: the constructor calls the source's public
 * handler named "<simple class name>_objectCreated" that takes an EventData, if it has one.
 */
public class EventData
{
	private final Object _source;

	public EventData(Object source)
	{
		_source = source;
		if (source == null)
			return;
		try
		{
			Method m = source.getClass().getMethod(source.getClass().getSimpleName() + "_objectCreated", EventData.class);
			m.invoke(source, this);
		}
		catch (NoSuchMethodException e)
		{
			// the form has no handler for this event
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

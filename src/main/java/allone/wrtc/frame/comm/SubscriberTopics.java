/*
 * Keeps a list of topic names for one subscriber; names compare by equals, and the list is handed
 * out only as a copy.
 */
package allone.wrtc.frame.comm;

import java.util.ArrayList;
import java.util.List;

/** The event names one listener has subscribed to. */
public class SubscriberTopics
{
	private Object subscriber;
	private List topics = new ArrayList();

	public SubscriberTopics(Object subscriber)
	{
		this.subscriber = subscriber;
	}

	public boolean hasTopic(String name)
	{
		return topics.contains(name);
	}

	public void addTopic(String name)
	{
		// Duplicates are kept, and removeTopic drops only the first match.
		topics.add(name);
	}

	public void removeTopic(String name)
	{
		topics.remove(name);
	}

	public int topicCount()
	{
		return topics.size();
	}

	public List getTopics()
	{
		return new ArrayList(topics);
	}
}

package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesListener;

public final class GuidesDataListenerImpl implements GuidesListener{
		private GuidesPanel panel = null;
		private GuidesDataType dataType;
		public GuidesDataListenerImpl(GuidesPanel panel,GuidesDataType dataType)
		{
			this.panel = panel;
			this.dataType =dataType;
			
		}
		public final void onCleared()
		{
			
		}
		
		public final void onGuidesData(GuidesData guidesData)
		{
			panel.updateGuidesData(guidesData);			
		}

		public final GuidesDataType getDataType()
		{
			return dataType;
		}
	}

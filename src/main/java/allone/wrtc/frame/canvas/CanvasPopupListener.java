/*
 * Picks and shows a right-click popup menu over the chart panel. It first removes any temporary
 * shape from the chart canvas and keeps it as the active component, then looks up the history and
 * guides documents registered under this container's key. Guide shapes under the pointer are
 * tested first, then history shapes from last to first. On a hit, the active component's type
 * picks the menu, and a plain shape is selected before its menu opens. With no hit the same type
 * checks run, and the general canvas menu is the fallback.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.doc.DocGuideShape;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.GuidesDocument;
import allone.wrtc.frame.canvas.doc.HistoryDocument;
import allone.wrtc.frame.canvas.guides.GuidesHandler;
import allone.wrtc.frame.canvas.news.NewsCanvas;

/**
 * 右键菜单监听器
 *
 */
final class CanvasPopupListener extends MouseAdapter {

	private CanvasAreaContainer container;

	CanvasPopupListener(CanvasAreaContainer container) {
		this.container = container;
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		if(SwingUtilities.isRightMouseButton(e)){
			//除掉临时增加的分析图形
			ActiveComponent acticeCom = container.chartPanel.canvas.removeTemporaryShape();
			// The key, "_" plus hashCode, matches the one set in CanvasInitTask, so these lookups
			// find documents only after that task has run.
			HistoryDocument document = (HistoryDocument)DocRegistry.getInstance().get(HistoryDocument.PREFIX + "_" + container.hashCode());
			GuidesDocument guidesDocument = (GuidesDocument)DocRegistry.getInstance().get(GuidesDocument.PREFIX + "_" + container.hashCode());
			if(document != null || guidesDocument != null) {
				DocShape[] shape = document.getShapes();
				DocGuideShape[] guidesShape = guidesDocument.getShapes();
				// Guide shapes take priority: the first guide hit in array order returns before
				// any history shape is checked.
				if(guidesShape.length>0){
					for(int i=0;i<guidesShape.length;i++){
						if (container.getCanvasArea().hitsGuideShape(e.getPoint(),guidesShape[i])) {
							if (acticeCom instanceof AnalyzeShape) {
								JMenu menu = container.menuFactory.getAnalyzeShapeMenu(container.isTemplateCanvas);
								if(menu != null) {
									menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
								}
								return;
							}else if (acticeCom instanceof GuidesHandler) {
								JMenu menu = container.menuFactory.getGuidesMenu(container.isTemplateCanvas);
								if (menu != null) {
									menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
								}
								return;
							}else if(acticeCom instanceof NewsCanvas){
								JMenu menu = container.menuFactory.getNewsMenu(container.isTemplateCanvas);
								if (menu != null) {
									menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
								}
								return;
							}else{
								// The hit shape is selected before the menu is shown so the menu
								// actions act on it; the history document is refreshed afterwards.
								guidesDocument.select(guidesShape[i]);
								JMenu menu = container.menuFactory.getGuideShapeMenu(container.isTemplateCanvas);
								if (menu != null) {
									menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
								}
								document.refresh();
								return;
							}
						}
					}
				}
				if(shape.length >0) {
					// Walks from the end of the array, so where history shapes overlap the later
					// one in the array is chosen.
					for(int i=shape.length-1; i>=0;i--) {
						if(container.getCanvasArea().hitsShape(e.getPoint(),shape[i])) {
							// Unlike the guide branch, a NewsCanvas active component here falls
							// through to selecting the shape and showing the shape menu.
							if (acticeCom instanceof AnalyzeShape) {
								JMenu menu = container.menuFactory.getAnalyzeShapeMenu(container.isTemplateCanvas);
								if(menu != null) {
									menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
								}
								return;
							}else if (acticeCom instanceof GuidesHandler) {
								JMenu menu = container.menuFactory.getGuidesMenu(container.isTemplateCanvas);
								if (menu != null) {
									menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
								}
								return;
							}else{
								document.select(shape[i]);
								JMenu menu = container.menuFactory.getShapeMenu(container.isTemplateCanvas);
								if (menu != null) {
									menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
								}
								document.refresh();
								return;
							}
						}
					}
				}
				
			}
			if (acticeCom instanceof AnalyzeShape) {
				JMenu menu = container.menuFactory.getAnalyzeShapeMenu(container.isTemplateCanvas);
				if(menu != null) {
					menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
				}
				return;
			}
			else if (acticeCom instanceof GuidesHandler) {
				JMenu menu = container.menuFactory.getGuidesMenu(container.isTemplateCanvas);
				if (menu != null) {
					menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
				}
				return;
			}else if(acticeCom instanceof NewsCanvas){
				JMenu menu = container.menuFactory.getNewsMenu(container.isTemplateCanvas);
				if (menu != null) {
					menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
				}
				return;
			}
			// Reached only when no shape was hit and the active component is none of the three
			// handled types, including when it is null.
			JMenu menu = container.menuFactory.getCanvasMenu(container.isTemplateCanvas);
			if(menu != null) {
				menu.getPopupMenu().show(container.chartPanel, e.getX(), e.getY());
			}
		}
		
		
	}
}

/*
 * Turns five moving-average series into a buy/sell style signal series, one value per adjacent
 * pair of sample indices. resolve reads the MA1 to MA5 item arrays from the guides data and trims
 * them all to the shortest series. For each index i it compares i with i+1, first looking for a
 * line crossing and then for all five lines in strict order. It emits a DataPoint of -100, 100 or
 * 0 per index. getGuideId ties the resolver to the MA guide through the shared guide id.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataPoint;
import unnamed.GuidesResolver;

/**
 * MA均线交叉信号解算器
 */
public final class MaCrossSignalCalculator implements GuidesResolver
{
/******************************************************************************/
/*解算扩展指标值*/
@Override
public final DataPoint[] resolve(GuidesData guidesData)
{
	// A null input gives null, not an empty array, so callers must tell "no data" apart from "no
	// signals".
	if(guidesData != null)
	{
		List<DataPoint> dpList = new ArrayList<DataPoint>(50);
		GuidesItem[] ma1Data = guidesData.getItems("MA1");
		GuidesItem[] ma2Data = guidesData.getItems("MA2");
		GuidesItem[] ma3Data = guidesData.getItems("MA3");
		GuidesItem[] ma4Data = guidesData.getItems("MA4");
		GuidesItem[] ma5Data = guidesData.getItems("MA5");
		// Using the shortest length keeps every i and i+1 index below valid in all five arrays.
		// With lengths 100, 100, 90, 100 and 80, the minimum is 80 and the loop starts at i = 78.
		int minimum = Math.min(Math.min(Math.min(ma1Data.length, ma2Data.length), Math.min(ma3Data.length, ma4Data.length)), ma5Data.length);
		// Neither lastSignal nor dp carries anything from one index to the next: each iteration
		// builds a fresh point from curSignal alone.
		double lastSignal = 0;
		DataPoint dp = null;
		/*比较相邻两点的均线：两线交叉或五线顺序排列时给出±100信号，否则为0*/
		for(int i=(minimum-2); i>=0; i--)
		{
			// The pairs are tested in a fixed priority: (1,2), (1,3), (1,4), (1,5), (2,3), (2,4),
			// (2,5), (3,4), (3,5), (4,5). The first crossing found decides the signal and the
			// remaining pairs are never checked. All comparisons are strict, so equal values at
			// either index count as no crossing.
			double curSignal = 0;
			// MA1 above MA2 at i+1 but below it at i gives -100. For example, MA1 = 10 and MA2 = 9
			// at i+1, then MA1 = 8 and MA2 = 9 at i, yields -100. The mirrored case on the next
			// test gives 100.
			if(ma1Data[i+1].getData() > ma2Data[i+1].getData() && ma1Data[i].getData() < ma2Data[i].getData())
			{
				curSignal = -100;
			}
			else
			{
				if(ma1Data[i+1].getData() < ma2Data[i+1].getData() && ma1Data[i].getData() > ma2Data[i].getData())
				{
					curSignal = 100;
				}
				else
				{
					if(ma1Data[i+1].getData() > ma3Data[i+1].getData() && ma1Data[i].getData() < ma3Data[i].getData())
					{
						curSignal = -100;
					}
					else
					{
						if(ma1Data[i+1].getData() < ma3Data[i+1].getData() && ma1Data[i].getData() > ma3Data[i].getData())
						{
							curSignal = 100;
						}
						else
						{
							if(ma1Data[i+1].getData() > ma4Data[i+1].getData() && ma1Data[i].getData() < ma4Data[i].getData())
							{
								curSignal = -100;
							}
							else
							{
								if(ma1Data[i+1].getData() < ma4Data[i+1].getData() && ma1Data[i].getData() > ma4Data[i].getData())
								{
									curSignal = 100;
								}
								else
								{
									if(ma1Data[i+1].getData() > ma5Data[i+1].getData() && ma1Data[i].getData() < ma5Data[i].getData())
									{
										curSignal = -100;
									}
									else
									{
										if(ma1Data[i+1].getData() < ma5Data[i+1].getData() && ma1Data[i].getData() > ma5Data[i].getData())
										{
											curSignal = 100;
										}
										else
										{
											if(ma2Data[i+1].getData() > ma3Data[i+1].getData() && ma2Data[i].getData() < ma3Data[i].getData())
											{
												curSignal = -100;
											}
											else
											{
												if(ma2Data[i+1].getData() < ma3Data[i+1].getData() && ma2Data[i].getData() > ma3Data[i].getData())
												{
													curSignal = 100;
												}
												else
												{
													if(ma2Data[i+1].getData() > ma4Data[i+1].getData() && ma2Data[i].getData() < ma4Data[i].getData())
													{
														curSignal = -100;
													}
													else
													{
														if(ma2Data[i+1].getData() < ma4Data[i+1].getData() && ma2Data[i].getData() > ma4Data[i].getData())
														{
															curSignal = 100;
														}
														else
														{
															if(ma2Data[i+1].getData() > ma5Data[i+1].getData() && ma2Data[i].getData() < ma5Data[i].getData())
															{
																curSignal = -100;
															}
															else
															{
																if(ma2Data[i+1].getData() < ma5Data[i+1].getData() && ma2Data[i].getData() > ma5Data[i].getData())
																{
																	curSignal = 100;
																}
																else
																{
																	if(ma3Data[i+1].getData() > ma4Data[i+1].getData() && ma3Data[i].getData() < ma4Data[i].getData())
																	{
																		curSignal = -100;
																	}
																	else
																	{
																		if(ma3Data[i+1].getData() < ma4Data[i+1].getData() && ma3Data[i].getData() > ma4Data[i].getData())
																		{
																			curSignal = 100;
																		}
																		else
																		{
																			if(ma3Data[i+1].getData() > ma5Data[i+1].getData() && ma3Data[i].getData() < ma5Data[i].getData())
																			{
																				curSignal = -100;
																			}
																			else
																			{
																				if(ma3Data[i+1].getData() < ma5Data[i+1].getData() && ma3Data[i].getData() > ma5Data[i].getData())
																				{
																					curSignal = 100;
																				}
																				else
																				{
																					if(ma4Data[i+1].getData() > ma5Data[i+1].getData() && ma4Data[i].getData() < ma5Data[i].getData())
																					{
																						curSignal = -100;
																					}
																					else
																					{
																						if(ma4Data[i+1].getData() < ma5Data[i+1].getData() && ma4Data[i].getData() > ma5Data[i].getData())
																						{
																							curSignal = 100;
																						}
																						else
																						{
																							// This is reached only when no pair crossed. The
																							// test checks whether all five lines were in
																							// strictly descending order at i+1. If they were,
																							// the sign depends only on MA1's change: MA1 larger
																							// at i+1 than at i gives -100, otherwise 100.
																							if((ma1Data[i+1].getData()>ma2Data[i+1].getData()) && (ma2Data[i+1].getData()>ma3Data[i+1].getData()) && (ma3Data[i+1].getData()>ma4Data[i+1].getData()) && (ma4Data[i+1].getData()>ma5Data[i+1].getData()))
																							{
																								if(ma1Data[i+1].getData() > ma1Data[i].getData())
																								{
																									curSignal = -100;
																								}
																								else
																								{
																									curSignal = 100;
																								}
																							}
																							else
																							{
																								// The strictly ascending order at i+1 uses the same
																								// MA1 direction rule as the descending case. Any
																								// other arrangement, including ties, leaves the
																								// signal at 0.
																								if((ma1Data[i+1].getData()<ma2Data[i+1].getData()) && (ma2Data[i+1].getData()<ma3Data[i+1].getData()) && (ma3Data[i+1].getData()<ma4Data[i+1].getData()) && (ma4Data[i+1].getData()<ma5Data[i+1].getData()))
																								{
																									if(ma1Data[i+1].getData() > ma1Data[i].getData())
																									{
																										curSignal = -100;
																									}
																									else
																									{
																										curSignal = 100;
																									}
																								}
																								else
																								{
																									curSignal = 0;
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// The count is the index i itself. Inserting at the front while i counts down leaves
			// the list in ascending order 0, 1, …, minimum-2. There are minimum-1 points in all,
			// and none when any series has fewer than two items.
			dp = new DataPoint();
			dp.setCount(i);
			dp.setValue(curSignal);
			dpList.add(0, dp);
		}
		return dpList.toArray(new DataPoint[0]);
	}
	return null;
}

/*取得该解算器的所属指标*/
@Override
public final String getGuideId()
{
	return MAGuideDefinition.GUIDES_ID;
}
}

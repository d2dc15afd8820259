package com.game.cakemaker2.ui;

import android.graphics.Point;
import android.os.Debug;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import com.game.cakemaker2.data.DataRepository;
import com.torlarix.android.cake2.R;

import java.util.ArrayList;

/**
 * A canvas view holding ten static picture layers: allPic plus allPicBack and allPicBack1 to
 * allPicBack7. Because every layer and selection index is static, all instances share and change
 * the same state.
 */
public class DrawPicture extends View {

	//Declare Variables
	    public static int selectedLayer;
		public static int selectedLayerBack;
		public static int selectedLayerBack1;
		public static int selectedLayerBack2;
		public static int selectedLayerBack3;
		public static int selectedLayerBack4;
		public static int selectedLayerBack5;
		public static int selectedLayerBack6;
		public static int selectedLayerBack7;
		
		/**
		 * Filled by buildArray; redoHandle reads it using the numbers stored in allPicHistory as
		 * indexes, so the array order has to match those numbers.
		 */
		public static ArrayList[] allPicArray;
		
	//Collection to store the registered drawings
		public static ArrayList<Picture> allPic = new ArrayList<Picture>();
		public static ArrayList<Picture> allPicBack = new ArrayList<Picture>();
		public static ArrayList<Picture> allPicBack1 = new ArrayList<Picture>();
		public static ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
		public static ArrayList<Picture> allPicBack3= new ArrayList<Picture>();
		public static ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
		public static ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
		public static ArrayList<Picture> allPicBack6 = new ArrayList<Picture>();
		public static ArrayList<Picture> allPicBack7 = new ArrayList<Picture>();
		public static boolean stopAddIs;
		/**
		 * One entry per add, naming the layer it went to: 0 allPic, 1 allPicBack, 2 to 8
		 * allPicBack1 to allPicBack7. redoHandle pops from the end, so the order of entries is the
		 * order of adds.
		 */
		public static ArrayList<Integer> allPicHistory = new ArrayList<Integer>();
		private Picture picNoEat;
		private int screenWidth;
		private int screenHeight;
		private int scaleVal;
		

		
	    /**
	     * Sets stopAddIs when the scaled native heap reaches the scaled VM limit. The two divisors
	     * differ, so maxMemory here is not in the same unit as heapSize. With a 256,000,000 byte
	     * limit, maxMemory is about 1969 and the check trips at about 196,900,000 native bytes.
	     */
	    public void memoryCheck() {
	  
	    	float heapSize = Debug.getNativeHeapAllocatedSize()/100000L;
	    	float maxMemory = Runtime.getRuntime().maxMemory()/130000L;
	        Log.v("moto", " HeapSize " + heapSize );
	        Log.e("moto", "Max Memory " + maxMemory );
	        if(heapSize >= maxMemory){
	        	Log.i("moto", "its going to crash... ");
	        stopAddIs = true;
	        Toast.makeText(this.getContext() , "Max Limit" , Toast.LENGTH_SHORT).show();
	        
	        }else{
	        	stopAddIs = false;
	        }
	        
	    }
	    
	    /**
	     * Hands every layer to DataRepository. An empty layer first gets two null slots so that
	     * indexes 0 and 1 exist, since addBackground and addYouCantEatPic use those indexes. The
	     * cast requires the application object to be a DataRepository.
	     */
	    public void savePictureGroup(){
	    	if (allPic.size() == 0){
	    		allPic.add(null);
	    		allPic.add(null);
	    	}
	    	if (allPicBack.size() == 0){
	    		allPicBack.add(null);
	    		allPicBack.add(null);
	    	}
	    	if (allPicBack1.size() == 0){
	    		allPicBack1.add(null);
	    		allPicBack1.add(null);
	    	}
	    	if (allPicBack2.size() == 0){
	    		allPicBack2.add(null);
	    		allPicBack2.add(null);
	    	}
	    	if (allPicBack3.size() == 0){
	    		allPicBack3.add(null);
	    		allPicBack3.add(null);
	    	}
	    	if (allPicBack4.size() == 0){
	    		allPicBack4.add(null);
	    		allPicBack4.add(null);
	    	}
	    	if (allPicBack5.size() == 0){
	    		allPicBack5.add(null);
	    		allPicBack5.add(null);
	    	}
	    	if (allPicBack6.size() == 0){
	    		allPicBack6.add(null);
	    		allPicBack6.add(null);
	    	}
	    	if (allPicBack7.size() == 0){
	    		allPicBack7.add(null);
	    		allPicBack7.add(null);
	    	}
			// The setter numbers do not follow the field names: allPicBack goes to group 8 and
			// allPicBack7 to group 9, while allPicBack1 to allPicBack6 go to groups 2 to 7.
			DataRepository dataRepo = (DataRepository) getContext().getApplicationContext();
			dataRepo.setPictureGroup(allPic);
			dataRepo.setPictureGroup8(allPicBack);
			dataRepo.setPictureGroup2(allPicBack1);
			dataRepo.setPictureGroup3(allPicBack2);
			dataRepo.setPictureGroup4(allPicBack3);
			dataRepo.setPictureGroup5(allPicBack4);
			dataRepo.setPictureGroup6(allPicBack5);
			dataRepo.setPictureGroup7(allPicBack6);
			dataRepo.setPictureGroup9(allPicBack7);
	    }
	    
	    //Add Picture to empty arrayList
		public Picture addPicture(int RId){
			
			//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPicture");
			int num = allPic.size();
			Log.i("moto", "addPicture  " + num);
			//Set the location of the drawing
			tempPic.getCenter(tempPic);
			// Slots 0 and 1 stay reserved for null or special pictures. When the list was empty,
			// this block adds three nulls and the else branch below adds two more, so the first
			// picture ends up at index 5.
			if(num == 0){
	    		allPic.add(null);
	    		allPic.add(null);
	    		allPic.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	       allPic.add(tempPic);
	       }else if(num == 1){
	    	   allPic.add(null);
	    	   allPic.add(tempPic);
	       } else{
	    	   allPic.add(null);
	    	   allPic.add(null);
		       allPic.add(tempPic);
	       }
	       // 0 marks an allPic add in the history. redoHandle skips index 0, so adds recorded here
	       // are never undone by it.
	       allPicHistory.add(0);
	       memoryCheck();
			return tempPic;
		}
		
		//Delete Selected Picture
		public void delPic(){

				// Each layer is checked in turn, and an empty layer returns before the layers
				// after it are checked. A picture is removed only if it is non-null and unlocked
				// and the list holds more than two entries, which keeps slots 0 and 1. A selection
				// index at or beyond a list's size throws.
				if(this.selectedLayer >= 0 ){
				if(allPic.isEmpty()){
					return;
				}
				if(allPic.get(this.selectedLayer) != null){
					if(!allPic.get(this.selectedLayer).getLocked()){
						if(allPic.size() > 2){
						allPic.remove(this.selectedLayer);
						memoryCheck();
						invalidate();
						}
					}
				}
				}
				if(this.selectedLayerBack >= 0){
					if(allPicBack.isEmpty()){
						return;
					}
					if(allPicBack.get(this.selectedLayerBack) != null){
					if(!allPicBack.get(this.selectedLayerBack).getLocked()){
						if(allPicBack.size() > 2){
					allPicBack.remove(this.selectedLayerBack);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				if(this.selectedLayerBack1 >= 0){
					if(allPicBack1.isEmpty()){
						return;
					}
					if(allPicBack1.get(this.selectedLayerBack1) != null){
					if(!allPicBack1.get(this.selectedLayerBack1).getLocked()){
						if(allPicBack1.size() > 2){
					allPicBack1.remove(this.selectedLayerBack1);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				if(this.selectedLayerBack2 >= 0){
					if(allPicBack2.isEmpty()){
						return;
					}
					if(allPicBack2.get(this.selectedLayerBack2) != null){
					if(!allPicBack2.get(this.selectedLayerBack2).getLocked()){
						if(allPicBack2.size() > 2){
					allPicBack2.remove(this.selectedLayerBack2);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				
				if(this.selectedLayerBack3 >= 0){
					if(allPicBack3.isEmpty()){
						return;
					}
					if(allPicBack3.get(this.selectedLayerBack3) != null){
					if(!allPicBack3.get(this.selectedLayerBack3).getLocked()){
						if(allPicBack3.size() > 2){
					allPicBack3.remove(this.selectedLayerBack3);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				
				if(this.selectedLayerBack4 >= 0){
					if(allPicBack4.isEmpty()){
						return;
					}
					if(allPicBack4.get(this.selectedLayerBack4) != null){
					if(!allPicBack4.get(this.selectedLayerBack4).getLocked()){
						if(allPicBack4.size() > 2){
					allPicBack4.remove(this.selectedLayerBack4);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				
				if(this.selectedLayerBack5 >= 0){
					if(allPicBack5.isEmpty()){
						return;
					}
					if(allPicBack5.get(this.selectedLayerBack5) != null){
					if(!allPicBack5.get(this.selectedLayerBack5).getLocked()){
						if(allPicBack5.size() > 2){
					allPicBack5.remove(this.selectedLayerBack5);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				
				if(this.selectedLayerBack6 >= 0){
					if(allPicBack6.isEmpty()){
						return;
					}
					if(allPicBack6.get(this.selectedLayerBack6) != null){
					if(!allPicBack6.get(this.selectedLayerBack6).getLocked()){
						if(allPicBack6.size() > 2){
					allPicBack6.remove(this.selectedLayerBack6);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				if(this.selectedLayerBack7 >= 0){
					if(allPicBack7.isEmpty()){
						return;
					}
					if(allPicBack7.get(this.selectedLayerBack7) != null){
					if(!allPicBack7.get(this.selectedLayerBack7).getLocked()){
						if(allPicBack7.size() > 2){
							allPicBack7.remove(this.selectedLayerBack7);
					memoryCheck();
					invalidate();
						}
						}
					}
				}

		}

		/**
		 * The buttom, left and right arguments are not used.
		 */
		public void addPictureBack1(int RId, int buttom, int left, int right) {
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack1");
			tempPic.getCenter(tempPic);
			int num = allPicBack1.size();
			if(num == 0){
				allPicBack1.add(null);
				allPicBack1.add(null);
				allPicBack1.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack1.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack1.add(null);
	    	   allPicBack1.add(tempPic);
	       } else{
	    	   allPicBack1.add(null);
	    	   allPicBack1.add(null);
	    	   allPicBack1.add(tempPic);
	       }
  	    Log.i("moto", "1 add  " + num);
	   	// 2 marks allPicBack1 in allPicHistory and allPicArray.
	   	allPicHistory.add(2);
	   	memoryCheck();
		}

	    public void addPictureBack2(int RId){
	    	
	    	
		Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack2");
		
		int width = tempPic.getWidth();
	    int height = tempPic.getHeight();
		
	    // Scaling runs when the height is above 1005 or exactly 1004, never at 1005. The size is
	    // multiplied by scaleVal, so a scaleVal of 0 gives a zero-size picture. This method does
	    // not call getCenter.
	    if (screenHeight > 1005){
	    int cheese_scale = (width * scaleVal) ;
		int cheese_scaleH = (height * scaleVal) ;
		tempPic.setHeight(cheese_scaleH);
		tempPic.setWidth(cheese_scale);
		}
	    
	    else if (screenHeight == 1004){
		    int cheese_scale = (width * scaleVal) ;
			int cheese_scaleH = (height * scaleVal) ;
			tempPic.setHeight(cheese_scaleH);
			tempPic.setWidth(cheese_scale);
			}
	    
	    int num = allPicBack2.size();
		if(num == 0){
			allPicBack2.add(null);
			allPicBack2.add(null);
			allPicBack2.add(null);
		}
       //add image on layer if it is empty array
       if(num > 1){
    	 allPicBack2.add(tempPic);
       }else if(num == 1){
    	   allPicBack2.add(null);
    	   allPicBack2.add(tempPic);
       } else{
    	   allPicBack2.add(null);
    	   allPicBack2.add(null);
    	   allPicBack2.add(tempPic);
       }
	    Log.i("moto", "2 add  " + num);
	   	// 3 marks allPicBack2 in allPicHistory.
	   	allPicHistory.add(3);
	   	memoryCheck();
		}
	    
	    
	    public void addPictureBack3(int RId){
	    	
	    	//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack3");
			
			//Set the location of the drawing
			tempPic.getCenter(tempPic);
			
			int num = allPicBack3.size();
			if(num == 0){
				allPicBack3.add(null);
				allPicBack3.add(null);
				allPicBack3.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack3.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack3.add(null);
	    	   allPicBack3.add(tempPic);
	       } else{
	    	   allPicBack3.add(null);
	    	   allPicBack3.add(null);
	    	   allPicBack3.add(tempPic);
	       }
	    Log.i("moto", "3 add  " + num);
	   	// 4 marks allPicBack3 in allPicHistory.
	   	allPicHistory.add(4);
	   	memoryCheck();
		}
	    
	    public void addPictureBack4(int RId){
			//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack4");
			
			int width = tempPic.getWidth();
		    int height = tempPic.getHeight();
		    
			//Scale the drawing on tall screens
		    if (screenHeight > 1005){
		    int cheese_scale = (width * scaleVal) ;
			int cheese_scaleH = (height * scaleVal) ;
			tempPic.setHeight(cheese_scaleH);
			tempPic.setWidth(cheese_scale);
			}
		    else if (screenHeight == 1004){
			    int cheese_scale = (width * scaleVal) ;
				int cheese_scaleH = (height * scaleVal) ;
				tempPic.setHeight(cheese_scaleH);
				tempPic.setWidth(cheese_scale);
				}
		    
			int num = allPicBack4.size();
			if(num == 0){
				allPicBack4.add(null);
				allPicBack4.add(null);
				allPicBack4.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack4.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack4.add(null);
	    	   allPicBack4.add(tempPic);
	       } else{
	    	   allPicBack4.add(null);
	    	   allPicBack4.add(null);
	    	   allPicBack4.add(tempPic);
	       }
	    Log.i("moto", "4 add  " + num);

	   	// 5 marks allPicBack4 in allPicHistory.
	   	allPicHistory.add(5);
	   	memoryCheck();
		}
	    
	    
	    public void addPictureBack5(int RId){
	    	
	    	//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack5");
			
			//Set the location of the drawing
			tempPic.getCenter(tempPic);
			
			int num = allPicBack5.size();

			if(num == 0){
				allPicBack5.add(null);
				allPicBack5.add(null);
				allPicBack5.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack5.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack5.add(null);
	    	   allPicBack5.add(tempPic);
	       } else{
	    	   allPicBack5.add(null);
	    	   allPicBack5.add(null);
	    	   allPicBack5.add(tempPic);
	       }
	    Log.i("moto", "5 add  " + num);
	   	// 6 marks allPicBack5 in allPicHistory.
	   	allPicHistory.add(6);
	   	memoryCheck();
		}
	    
	    public void addPictureBack6(int RId){
	    	
	    	//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack6");
			
				
			// The returned values are not used.
			tempPic.getWidth();
		    tempPic.getHeight();

			//Set the location of the drawing
			tempPic.getCenter(tempPic);
			
			int num = allPicBack6.size();
			if(num == 0){
				allPicBack6.add(null);
				allPicBack6.add(null);
				allPicBack6.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack6.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack6.add(null);
	    	   allPicBack6.add(tempPic);
	       } else{
	    	   allPicBack6.add(null);
	    	   allPicBack6.add(null);
	    	   allPicBack6.add(tempPic);
	       }
	    Log.i("moto", "6 add  " + num);
	   	// 7 marks allPicBack6 in allPicHistory.
	   	allPicHistory.add(7);
	   	memoryCheck();

		}
	    
	    public void addPictureBack7(int RId){
	    	
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack7");

			tempPic.getCenter(tempPic);
			
			int num = allPicBack7.size();
			if(num == 0){
				allPicBack7.add(null);
				allPicBack7.add(null);
				allPicBack7.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack7.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack7.add(null);
	    	   allPicBack7.add(tempPic);
	       } else{
	    	   allPicBack7.add(null);
	    	   allPicBack7.add(null);
	    	   allPicBack7.add(tempPic);
	       }
	    // The log text says "6" although this method adds to allPicBack7, which history records as
	    // 8.
	    Log.i("moto", "6 add  " + num);
	   	allPicHistory.add(8);
	   	memoryCheck();


		}

    
	/*
	 * Sets the background picture in slot 1 of allPic.
	 */
		public void addBackground(int RId, int buttom, int left, int right) {

			// The background is drawn from the origin rather than the screen center.
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(0,0),"addBackground");

	       int num = allPic.size();
	       
			// The background replaces slot 1. A list of size 0 or 1 gets null, background, null
			// appended, so with one existing entry the background lands at index 2, not 1. No
			// history entry is added, so redoHandle never removes it.
			if(num > 1){
				allPic.set(1, tempPic);
			}else{
				 allPic.add(null);
				 allPic.add(tempPic);
				 allPic.add(null);
			}
		
		memoryCheck();
	}

 /*
 *	Add decoration to the allPicBack layer
  */

	public void addSomething(int RId, int buttom, int left, int right) {
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addSomething");
			

			tempPic.getCenter(tempPic);

			int num = allPicBack.size();
			Log.i("moto", " added  cake " + num);
			if(num == 0){
				allPicBack.add(null);
				allPicBack.add(null);
				allPicBack.add(null);
			}
		   //add image on layer if it is empty array
		   if(num > 1){
			 allPicBack.add(tempPic);
		   }else if(num == 1){
			   allPicBack.add(null);
			   allPicBack.add(tempPic);
		   } else{
			   allPicBack.add(null);
			   allPicBack.add(null);
			   allPicBack.add(tempPic);
		   }

		// 1 marks allPicBack in allPicHistory.
		allPicHistory.add(1);
		memoryCheck();

	}
	/**
	 * The picture is marked inedible and takes slot 0 of allPicBack, replacing whatever is there.
	 * An empty list gets it appended at index 0.
	 */
	public void addYouCantEatPic(int RId, int buttom, int left, int right) {

		Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addYouCantEatPic");
		

		tempPic.getCenter(tempPic);

		int num = allPicBack.size();
		Log.i("moto", " added  cake " + num);
	            //the inedible picture takes slot 0 of allPicBack
	            tempPic.setCanEat(false);
            if(allPicBack.size() > 0){
               allPicBack.set(0,tempPic);
            }else{
            	allPicBack.add(tempPic);
            }
		// This logs a history entry of 1 even though the size of allPicBack may not grow, so a
		// later redoHandle can remove the last picture in allPicBack instead of this one.
		allPicHistory.add(1);
		memoryCheck();

	}

	 /**
	  * Removes the last picture from the layer named by the newest history entry. An entry of 0 is
	  * neither applied nor popped, so once one is on top, later calls change nothing. When the
	  * history ends up empty, the wall background is set.
	  */
	 public void redoHandle(){    	
	    	buildArray();
	        if(allPicHistory.size() > 0){
	        	int indexNumber = allPicHistory.get(allPicHistory.size()-1);
	        	if(indexNumber > 0){
	        	// Removal is by value, so if the same Picture object appears earlier in the list,
	        	// that earlier copy is removed instead.
	        	allPicArray[indexNumber].remove(allPicArray[indexNumber].get(allPicArray[indexNumber].size()-1));
	        	allPicHistory.remove(allPicHistory.size()-1);
	        	}
	        }
	        int numb = allPicHistory.size();
	        if(numb == 0){
	        	setBackgroundResource(R.drawable.pink_wall);
	        	}
	 memoryCheck();
	    }
	   
	    /**
	     * Clears every list in allPicArray, then calls clearImg on the pictures still held in each
	     * layer. If allPicArray contains these same lists, they are already empty by the time the
	     * loops run. allPicBack7 has no loop here.
	     */
	    public void resetPictureQuene(){
	    	buildArray();
	    	for (ArrayList pic: allPicArray){
	        pic.clear();
	        }
	    	for( Picture pic: allPic){
	        if(pic != null){
	        pic.clearImg();
	        }
	        }
	    	for( Picture pic: allPicBack){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack1){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack2){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack3){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack4){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack5){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack6){
	    		 if(pic != null){
			        pic.clearImg();
			        }
	        }
	    	if(!allPicHistory.isEmpty()){
	        allPicHistory.clear();
	    	}
	    	picNoEat = null;
	    	memoryCheck();
	    }
}

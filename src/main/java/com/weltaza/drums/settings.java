package com.weltaza.drums;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

public class settings extends Activity
{	
	RadioButton Drumset0;
	RadioButton Drumset1;
	RadioButton Drumset2;
	RadioButton Restockno;
	RadioButton Restockyes;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN ); 
		setContentView(R.layout.settings);		
		Drumset0 = findViewById(R.id.Drumset0);//Default Drumset
		Drumset1 = findViewById(R.id.Drumset1);//Drumset1
		Drumset2 = findViewById(R.id.Drumset2);//Drumset2
		Restockno = findViewById(R.id.Restockno);//Restock no
		Restockyes = findViewById(R.id.Restockyes);//Restock yes
		
		// Checks run in order, so if several flags were true the last one decides which button is
		// checked.
		if (MyApp.Drumset0)// if Drumset 0
		{ 
			Drumset0.setChecked(true); //set choice Drumset 0 to true
			Drumset1.setChecked(false);
			Drumset2.setChecked(false);
		} 
		if (MyApp.Drumset1) // if Drumset 1
		{ 
			Drumset0.setChecked(false); //set choice Drumset 1 to true
			Drumset1.setChecked(true);
			Drumset2.setChecked(false);
		}  
		if (MyApp.Drumset2) // if Drumset 2
		{ 
			Drumset0.setChecked(false); //set choice Drumset 2 to true
			Drumset1.setChecked(false);
			Drumset2.setChecked(true);
		}
		if (MyApp.Restockno)// if restock no
		{  
			Restockno.setChecked(true); //set choice restock no to true
			Restockyes.setChecked(false);
		}
		if (MyApp.Restockyes)// if restock yes
		{  
			Restockno.setChecked(false); //set choice restock yes to true
			Restockyes.setChecked(true);
		}
	}
	
	/**
	 * Closes this screen, then opens the home screen; any error starting it is ignored.
	 */
	public void onClickExit(View view) //Exit to home screen
	{   
		super.finish();    
	    try {    
	        Intent i = new Intent(Intent.ACTION_MAIN);    
	        i.addCategory(Intent.CATEGORY_HOME);    
	        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
	        this.startActivity(i);    
	    }    
	    catch(Exception e) {   
	    }    
	} 
	
   	public void noNetwork()
    { 
    	new AlertDialog.Builder(this)
        .setTitle( "No Network" )
        .setMessage("Sorry cannot compete action, no internet access at this time.")
        .setPositiveButton("Ok", new DialogInterface.OnClickListener(){
    		// Ok only dismisses the dialog.
    		public void onClick(DialogInterface dialog,int which){}
        	})
        .show();
    } 

	/**
	 * Only closes this screen, returning to the screen beneath it.
	 */
	public void onClickB(View view) //Go back to game program
	{   
		super.finish();   
	}
    public void onClickMore(View view) //Get more games
    { 
    	try { 
    	     Intent i = new Intent(Intent.ACTION_VIEW, 
    	       Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio"));    
    	     startActivity(i);
    	    }
    	    catch(Exception e) {
    	    // Any failure to launch the link, such as no app able to open it, shows this dialog.
    	    noNetwork();
    	    }
      }
        
    public void onClickGold5(View view) //Open web page
    {
    	try {
    	     Intent i = new Intent(Intent.ACTION_VIEW, 
    	       Uri.parse("http://blog.example/samplestudio"));    
    	     startActivity(i);    
    	    }
    	    catch(Exception e) {
    	    // Same handling as the more games link.
    	    noNetwork();
    	    } 
    } 
 
	/**
	 * Each drum set handler sets the shared flags and the buttons together, keeping exactly one of
	 * each true.
	 */
	public void onClickDrumset0(View view) //Set to default drum set
	{
		MyApp.Drumset0 = true;
		MyApp.Drumset1 = false;
		MyApp.Drumset2 = false;
		Drumset0.setChecked(true);
		Drumset1.setChecked(false);
		Drumset2.setChecked(false);
	}

	public void onClickDrumset1(View view) //Set to drum set 1
	{
		MyApp.Drumset0 = false;
		MyApp.Drumset1 = true;
		MyApp.Drumset2 = false;
		Drumset0.setChecked(false);
		Drumset1.setChecked(true);
		Drumset2.setChecked(false);
	} 
	
	public void onClickDrumset2(View view) //Set to drum set 2
	{
		MyApp.Drumset0 = false;
		MyApp.Drumset1 = false;
		MyApp.Drumset2 = true;
		Drumset0.setChecked(false);
		Drumset1.setChecked(false);
		Drumset2.setChecked(true);
	}
	
	/**
	 * Restock handlers likewise keep exactly one of the two flags and buttons set.
	 */
	public void onClickRestockno(View view) //Set restock to no
	{
		MyApp.Restockno = true;
		MyApp.Restockyes = false;
		Restockno.setChecked(true);
		Restockyes.setChecked(false);
	}
	
	public void onClickRestockyes(View view) //Set restock to yes
	{
		MyApp.Restockno = false;
		MyApp.Restockyes = true;
		Restockno.setChecked(false);
		Restockyes.setChecked(true);
	} 
}

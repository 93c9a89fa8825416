/*
 * Runs a license registration flow on a MIDP device. checkLicense reads record 1 of a record store
 * and shows the settings form when it holds "true"; if reading fails, it fills serialInput with
 * random text and shows the register screen. Send splits the 15-character serial, has KeyGenerator
 * derive the expected key, swaps the commands to Register/Back, adds the key field and starts run
 * on a new thread to text the serial and key. Register compares the typed key with that result
 * and, on a match, stores "true". serialBuffer, keyBuffer and serialKey are shared between
 * commandAction and the sending thread.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class RegistrationForm implements CommandListener, Runnable {	
	public MenuMidlet midlet;
	public Displayable previousScreen;		
	public RecordStore recordStore;
    public FormScreen settingsMenu;
    public String phoneNumber;
    public Command sendCommand;
    public Command exitCommand;
    public Command backCommand;
    public Command registerCommand; 
    public Displayable returnScreen;
    public Display display; 
    public FormScreen registerMenu;
    /**
     * Set to false after a successful send and tested at the end of run; when false, serialBuffer
     * and keyBuffer are emptied there.
     */
    public boolean sending;
    /**
     * Position returned by appendItem when Send adds the key field; Back passes it to removeItem.
     */
    public int keyIndex;
    // Serial number used for key generation
    public final StringBuffer serialBuffer;
    /**
     * Filled by checkLicense without being cleared first; the Send branch goes ahead only when its
     * length is exactly 15.
     */
    public StringBuffer serialInput = new StringBuffer();
    public StringBuffer keyBuffer = new StringBuffer();
    /**
     * Static, so every RegistrationForm shares one key field; Send clears its text before
     * appending it.
     */
    public static KeyTextField keyField = new KeyTextField("Key:", "", 22, 0, AppState.keyFieldStyle);
    /**
     * Holds the KeyGenerator result; Register compares against it and run appends it to the
     * message.
     */
    public StringBuffer serialKey = new StringBuffer();
    
    /**
	 * Registration Form Constructor.
	 * @param midlet MidLet 
	 * @param displ Display 
	 * @param previous Previous Screen
	 */
    public RegistrationForm(final MenuMidlet midlet, final Display displ, final Displayable previous) {
    	sendCommand  = new Command("Send",  Command.SCREEN, 1);    	
    	recordStore  = null;
    	backCommand = new Command("Back", Command.BACK, 2);
        registerCommand = new Command("Register", Command.SCREEN, 2);
        exitCommand  = new Command("Exit",  Command.EXIT, 2);
        settingsMenu = new FormScreen("Settings", AppState.settingsStyle);
        registerMenu = new FormScreen("Register", AppState.registerStyle);
        serialBuffer = new StringBuffer(40);
        this.midlet = midlet;
        display = displ; 
        phoneNumber = "+15555550100";
        previousScreen = previous;
        this.returnScreen = returnScreen;
        registerMenu.addCommand(exitCommand);
        registerMenu.addCommand(sendCommand);        
        // Routes registerMenu commands to commandAction below.
        registerMenu.setCommandListener(this);
    }

    /**
	 * Check for valid Licence Key.
	 * 
	 * @param phone
	 *            Phone number the key is sent to
	 */
    public void checkLicense(final String phone) {
    	phoneNumber = phone;
		System.out.println("in prompt");    	      
      	boolean registered = true;
      	if(registered){
      		try{
    			// openStore reports its own failures, so recordStore may stay null; the calls
    			// below then throw and land in the catch, as they do when record 1 does not exist.
    			openStore();
    			byte[] r1 = new byte[5];
    			byte[] r2 = new byte[recordStore.getRecordSize(1)];
    			int len2 = recordStore.getRecord(1, r2, 0);
    			System.out.println("Rec1#:"+ new String(r2, 0, len2));
    			// Only the exact text "true", as written by the Register branch, skips
    			// registration; any other content leaves the current screen as it is.
    			if(new String(r2, 0, len2).equals("true")==true){				
    				MenuMidlet.display.setCurrent(MenuMidlet.settingsForm);
    			}    			
    		}catch (Exception except) {    		
    			RandomGenerator g = new RandomGenerator();                        
    			// Five appends of randomString(3) are meant to give the 15 characters that Send
    			// splits into five three-character codes.
    			for (int i = 0; i < 5; ++i) {// Size of Serial Key Field
                    serialInput.append(RandomGenerator.randomString(3));
    			}
    			MenuMidlet.display.setCurrent(registerMenu);
    			System.out.println("" + except);
    		}
      	}
   }

    
    /**
     * Open a record store
     */
    public void openStore() {
        try {
            // The true flag makes the platform create the store if it is absent.
            recordStore = RecordStore.openRecordStore("rec63", true);
        } catch (Exception e) {
        	System.out.println("error1");
        }
    } // end of openStore()

    /**
     * Close the record store
     */
    public void closeStore() {
        try {
            recordStore.closeRecordStore();
        } catch (Exception e) {
        	logError(e.toString());
        }
    } // end of closeStore()

    /**
     * Insert a record into the store
     * @param data The record to insert
     */
    public void writeRecord(String data) {
        // Encoded with the platform default charset.
        byte[] rec = data.getBytes();
        
        try {
            recordStore.addRecord(rec, 0, rec.length); 
            System.out.println("Writing record: " + data);
        } catch (Exception e) {
            System.err.println(e.toString());
        }
    } // end of writeRecord(String)

    
        
    /**
     * Read records from the store.
     */
    public void readRecords() {
        try {       	
        	byte[] recData = new byte[50];        
        	ByteArrayInputStream bais = new ByteArrayInputStream(recData);        
        	DataInputStream dais = new DataInputStream(bais);        
            // Record ids start at 1 and run up to getNumRecords.
            for(int i=1; (i<=recordStore.getNumRecords()); i++) {
            	recordStore.getRecord(i, recData, 0);
                System.out.println("Record #"+i);            
                System.out.println(""+recordStore.getRecord(i, recData, 0));
                bais.reset(); // reset the input stream for the next read
            }
            bais.close();
            dais.close();
        } catch (Exception e) {
        	logError(e.toString());
        }
    }

    
    private void logError(String msg) {
        System.err.println("Msg: " + msg);
    }

    public void commandAction(final Command c, final Displayable d) {
      	        
      	try{
      		// Commands are matched by identity against the instances built in the constructor.
      		if (c == exitCommand) {
      			midlet.exit();

    		} 
    		else     		
    		if (c == backCommand) {    			    			   				 
   				// Reverses what Send did: drops Register/Back and the key field, then restores
   				// Send/Exit.
   				registerMenu.removeCommand(backCommand);
   				registerMenu.removeCommand(registerCommand);
   				registerMenu.removeItem(keyIndex);
   				serialBuffer.delete(0, keyBuffer.length());
   				keyBuffer.delete(0, keyBuffer.length());
   				registerMenu.addCommand(sendCommand);
   				registerMenu.addCommand(exitCommand);
   				MenuMidlet.display.setCurrent(registerMenu);
    		}    		
    		else     		
      		if (c == sendCommand) {
	      		// Fifteen zero characters are appended to serialBuffer, which is passed into the
	      		// generator along with the codes.
	      		serialBuffer.append("000000000000000");
	      		final KeyGenerator kg = new KeyGenerator();      		      		
	      		String[] defaultKeys = {"K01", "K02", "K03", "K04", "K05",  
				"K06", "K07", "K08", "K09", "K10", "K11", "K12", "K13"};
                                                                        			      		
	      		if(serialInput.toString().length()== 15){
	      			String p1 = serialInput.toString().substring(0,3);                          
	      			String p2 = serialInput.toString().substring(3,6);                          
	      			String p3 = serialInput.toString().substring(6,9);                                
	      			String p4 = serialInput.toString().substring(9,12);                               
	      			String p5 = serialInput.toString().substring(12,15);
	      			System.out.println(""+p1);
	      			System.out.println(""+p2);
	      			System.out.println(""+p3);
	      			System.out.println(""+p4);
	      			System.out.println(""+p5);
	      			// For serialInput "ABCDEFGHIJKLMNO", the codes are "ABC", "DEF", "GHI", "JKL"
	      			// and "MNO".
	      			String []serialCodes={""+p1,""+p2,""+p3,""+p4,""+p5};
		      		// Built with 18 entries: indices 0-4 hold the serial codes and 5-17 hold the
		      		// thirteen default keys, in that order.
		      		final  String[] completeSerialKeyInfo = new String[defaultKeys.length+ serialCodes.length];
		      		System.arraycopy(serialCodes, 0, completeSerialKeyInfo, 0, serialCodes.length);
		  			System.arraycopy(defaultKeys, 0, completeSerialKeyInfo, serialCodes.length, defaultKeys.length);
		      		serialKey = kg.generate(serialBuffer, completeSerialKeyInfo);
	      		} 
	      		
	      		if (serialInput.toString().length() == 15) {
	      			registerMenu.removeCommand(sendCommand);
	      			registerMenu.removeCommand(exitCommand);
	      			registerMenu.addCommand(registerCommand);	      			
	      			keyField.setText("");          
	      			keyIndex = registerMenu.appendItem(keyField);
	      			registerMenu.addCommand(backCommand);	      			
	      			MenuMidlet.display.setCurrent(registerMenu);
	      			// The message is sent on its own thread so commandAction returns at once; run
	      			// reads the serialKey set just above.
	      			Thread t= new Thread(this);
	      			t.start();
	      		} else {                                   	
	      			AlertScreen aView = new AlertScreen("", "Key Failed", null,  
							AlertType.ERROR);							
	      			aView.setTimeout(-2);
	      			AlertScreen.show(MenuMidlet.display, aView, registerMenu);
				}
      		} 
      		else if (c == registerCommand){ 
      			System.out.println(""+keyField.getText().equals(""+serialKey));
      			// The concatenation turns the StringBuffer into a String; comparing with the
      			// buffer itself would not compare the characters.
      			if(keyField.getText().equals(""+serialKey)){
      				int trialRuns=0;
	  	   			openStore();
					// Adds a new record instead of replacing record 1, so checkLicense reads only
					// the first one ever written.
					writeRecord("true");     	  	   			
					readRecords();						
					closeStore();
					System.out.println("innnnnnnnnnnn");
					serialKey.append("");
					MenuMidlet.display.setCurrent(MenuMidlet.settingsForm);								
				}
      			else{ 				
					 keyField.setText("");					 
					 AlertScreen aView = new AlertScreen("", "Key Failed", null,  
		 								 AlertType.ERROR);				 						
					 aView.setTimeout(-2);	         				 
					 AlertScreen.show(MenuMidlet.display, aView, registerMenu);								
				 }		
      		}
      	}catch (Exception e) {
			
		}	    		
      	    		
    }
         
    
    /**
	 * Send the serial and key by SMS to the phone number.
	 */
    public void run() {
    MessageConnection conn = null;
        String addr = phoneNumber;
		try {			
			// The same string is used as the connection name for Connector.open and as the message
			// address.
			conn = (MessageConnection) Connector.open(addr);
			TextMessage txt = (TextMessage) conn.newMessage("text");
			
			txt.setAddress(addr);
			
			// serialKey's characters are copied into keyBuffer so that they can go into the
			// payload.
			keyBuffer.append(serialKey);
			
			// The payload is the serial, then a newline and a label, then the key text.
			txt.setPayloadText(serialInput.toString().concat("" + "\nAutoFare Premium:"
							+ keyBuffer.toString()));
			
			conn.send(txt);
			sending = false;						
		} catch (Throwable thrown) {			
			// Any failure, including one in open, restores the Send/Exit screen so that the user
			// can try again.
			System.out.println("Send caught: ");
			registerMenu.removeCommand(backCommand);	      
			registerMenu.removeCommand(registerCommand);
			registerMenu.addCommand(sendCommand);
			registerMenu.addCommand(exitCommand);			
			MenuMidlet.display.setCurrent(registerMenu);						
		}

		// Runs after both success and failure, so an opened connection is closed either way.
		if (conn != null)
			try {
				conn.close();
			} catch (IOException closeErr) {
				System.out.println("Closing connection caught: ");
				closeErr.printStackTrace();
			}			
		// sending is never set to true in this class, so the buffers are also emptied after a
		// failed send.
		if (sending == false) {
			System.out.println("" + sending);
			serialBuffer.delete(0, serialBuffer.length());
			keyBuffer.delete(0, keyBuffer.length());
		}
	}
}

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Canvas with an options menu.
 *
 */
public abstract class MenuCanvas extends Canvas {
    /** Show title flag */
    private boolean showTitle = true;
    
    /** Canvas width. */
    public final int width;
    
    /** Canvas height */
    public int height;
    
    /** Initial canvas height */
    private int initialHeight;
    
    /** Command relay for this canvas */
    private CommandListener commandListener;
    
    /** Left menu bar */
    private MenuBar leftMenu;
    
    /** Right menu bar */
    public MenuBar rightMenu;
    
    /** Currently active menu bar. */
    private MenuBar currentMenu;
    
    /** Menu group displayed when possible. */
    public ItemGroup itemGroup;
    
    /** Background */
    private Backdrop background;
    
    /** Overlaid content. */
    public Painter overlay;
    
    /** Indicates if arrows are painted on screen */
    private boolean showArrows;
    
    /** Arrow up */
    private boolean arrowUp;
    
    /** Arrow down */
    private boolean arrowDown; 
    
    /** Arrow color */
    private int arrowColor;
    
    /** Arrow horizontal coordinate */
    private int arrowX;
    
    /** Arrow vertical coordinate */
    private int arrowY;
    
    /** Arrow size */
    private int arrowSize;
    
    /** Title */
    public StringItemView titleBar;
    
    /** Title height */
    public int titleHeight;

    /** Subtitle */
    private StringItemView subtitleBar;
    
    /** Subtitle height */
    public int subtitleHeight;    
    
    /** Indicates if subtitle is displayed */
    private boolean showSubtitle;    
    
    /** Menu height */
    public int menuHeight;
    
    /** Indicates whether canvas has already been initialized */
    private boolean initialized;

    public LayoutStyle style;

    /** Screen title text */
    public String title;
    
    /** Content topleft x-coordinate */
    public int contentX;
    
    /** Content topleft y-coordinate */
    public int contentY;
    
    /** Content width */
    public int contentWidth;
    
    /** Content height */
    public int contentHeight;
    
    private boolean centerAlign;
    private boolean rightAlign;
    
    /**
     * Creates a canvas.
     * @param title Screen title
     * @param style Style for this canvas
     */
    public MenuCanvas(String title, LayoutStyle style, boolean pointerEvents) {
    	height = getHeight();
		initialHeight = height;
		width = getWidth();
		
		if (pointerEvents) {
			itemGroup = new ItemGroup(true);
			itemGroup.canvas = this;
		}

		this.style = style;
      
        commandListener = new CommandRelay();
        super.setCommandListener(commandListener);    
        setScreenTitle(title);
    }

    /**
     * Initializes canvas from within a call of showNotify()
     */
    private void init() {
   		final boolean createThread;

    	if (AppState.repaintThread == null) {
       		AppState.repaintThread = new RepaintThread();
       		createThread = true;
   		} else {
   			createThread = false;
   		}
    	
    	if (style == null) {
    		title = getScreenTitle();
    		setStyle(AppState.styleFor(this));
    	} else {
    		setStyle(style);
    		title     = style.title;
    	}
    	
        

		arrowSize = 12;
		arrowX = width - arrowSize;
		arrowY = height - arrowSize - 1;

		if (itemGroup != null) {
			itemGroup.canvas = this;
		}
		
		setBounds(0, 0, width, height);
		
    	if (createThread) {
    		AppState.repaintThread.start();
    	}
    	
    	initialized = true;
    }

    /**
     * Size and location of the content substitute the MenuCanvas defaults. This
     * will reflect changes in canvas size, menubar, title etc.
     * @param x0 top-left corner x coordinate
     * @param y0 top-left corner y coordinate
     * @param contentWidth Width
     * @param contentHeight Height
     */
    public void setBounds(int x0, int y0, int contentWidth, int contentHeight) {
    	final int menusHeight = titleHeight + menuHeight + subtitleHeight;
    	final int y = y0 + menusHeight;
    	final int height = contentHeight - menusHeight;
    	contentX      = x0; 
        contentY      = y;
        this.contentWidth  = contentWidth;
        this.contentHeight = height;
        
        if (itemGroup != null) {
        	itemGroup.setViewport(y, y + height);
        }  
    }
    
    /**
     * Show notify handler.
     */
    public void showNotify() {
    	try{
        if (initialized == false) {
        	init();
        }

        if (AppState.currentCanvas != this) {
            AppState.currentCanvas = this;
        }

        MenuBar[] menus = getMenus();

        for (int i = 0; i < menus.length; ++i) {
            final MenuBar menu = menus[i];
            menu.canvas = this;
            menu.showNotify();
        }

        if (itemGroup != null) {
        	itemGroup.showNotify();
        }

        if (itemGroup != null && !itemGroup.laidOut) {
        	itemGroup.layout(width, width);
        }

        if (rightMenu != null && !rightMenu.laidOut) {
            rightMenu.layout(width, width);
        }

        if (titleBar != null && titleBar.laidOut == false) {
            titleBar.layout(width, width);
        }
    	}
    	catch (Exception expn) {
			expn.printStackTrace();
		}
    	
    }

    /**
     * Hide notify handler.
     */
    public void hideNotify() {
        if (AppState.currentCanvas == this) {
            AppState.currentCanvas = null;
        }

        final MenuBar[] menus = getMenus();

        for (int i = 0; i < menus.length; ++i) {
            menus[i].hideNotify();
        }

        if (itemGroup != null) {
        	itemGroup.hideNotify();
        }
    }
    
    public void setStyle(LayoutStyle style) {
    	this.style = style;
    	background = style.background;
    	overlay    = style.overlay;

        if (itemGroup != null) {
        	itemGroup.setStyle(style, true);
        }
        
        centerAlign = (style.flags & 0x30) == 0x30;
        rightAlign = !centerAlign && (style.flags & 0x20)   == 0x20;
    }
    
    /**
     * Check if canvas content needs repaint.
     * @return <code>boolean</code> indicating a need for repaint.
     */
    public boolean needsRepaint() {
        if (initialized == false) {
            return false;
        }

        boolean ret = false;
        try{
        if (background != null) {
            ret = background.animate();
        }

        if (itemGroup != null) {
            ret |= itemGroup.animate();
        }

        if (rightMenu != null) {
            ret |= rightMenu.animate();
        }

        if (titleBar != null) {
            ret |= titleBar.animate();
        }

        return ret;
        }
        catch (Exception expn) {
			expn.printStackTrace();
		}
        return false;
    }
    
    public void paint(Graphics g) {
	    int translateY = g.getTranslateY();
	    // Shrink the canvas once to a translated graphics origin
	    if(translateY !=0){
	    	if(this.height==this.initialHeight){
		        this.height=height-translateY;
		        this.arrowY-=translateY;
		        if(this.itemGroup!=null){
		        	this.setBounds(0, translateY, width, height-translateY);
		        }
	        }
	    }
	    
		// Paint the background
    	if (background != null) {
    		background.paint(0, 0, width, height, g);
    	} else {
			g.setColor(0x00ffffff);
			g.fillRect(0, 0, width , height);
    	}

        // Paint the menu bars and titles
    	int y = 0;
    	
    	if (showTitle && titleBar != null) {
            titleBar.paint(0, 0, 0, width, g);
            y = titleHeight;
        }

        if (leftMenu != null) {
        	leftMenu.paint(0, y, 0, width , g);
        	y += menuHeight;
        }

        if (showSubtitle) {
        	subtitleBar.paint(0, y, 0, width , g);
        	y += subtitleHeight;
        }    

        g.setClip(0, y, width,  height - y);        
        paintContent(g);

        // Paint overlay
        g.setClip(0, 0, this.width, this.initialHeight);

        if (overlay != null) {
            overlay.paint(0, 0, width, height, g);
        }


        // Finally, paint arrows
        if (showArrows) {
            final int clr = arrowColor;
            final int x = arrowX;
            final int y1 = arrowY;
            final int length = arrowSize;
            final int mid = length / 2;

            g.setColor(clr);

            if (arrowUp) {
                g.drawLine(x, y1 + mid - 1, x + length, y1 + mid - 1);
                g.drawLine(x, y1 + mid - 1, x + mid, y1);
                g.drawLine(x + length, y1 + mid - 1, x + mid, y1);
            }

            if (arrowDown) {
                g.drawLine(x, y1 + mid + 1, x + length, y1 + mid + 1);
                g.drawLine(x, y1 + mid + 1, x + mid, y1 + length);
                g.drawLine(x + length, y1 + mid + 1, x + mid, y1 + length);
            }
        }
	}

    /**
     * Paint this Canvas's item group. Also decides whether arrows are
     * painted because the contents do not fit on the screen.
     * @param g Graphics to paint Item on.
     */
    public void paintContent(Graphics g) {
        int y = contentY;
        int x = contentX;

        int contentHeight = this.contentHeight;
        final int contentWidth = this.contentWidth;
        final ItemGroup cont = itemGroup;

        final int h = cont.getPreferredHeight(contentWidth, contentWidth);
        showArrows = false;
        
        if (h > contentHeight) {
        	showArrows = true;
            arrowUp = cont.scrollY != 0;
            arrowDown = (cont.scrollY + h) > contentHeight;
        } else if (centerAlign) {
            y += (contentHeight - h) / 2;
        } else if (rightAlign) {
            y += contentHeight - h;
        }

        cont.paint(x, y, x, x + contentWidth, g);
    }
    
    /**
     * Set the title for this canvas that will always be displayed in the top
     * of the canvas, in the 'title bar'.
     * @param title screen title
     */
    public void setScreenTitle(String title) {
    	setScreenTitle(title, null);
    }
    
    /**
     * Set the title for this canvas that will always be displayed in the top
     * of the canvas, in the 'title bar', decorated by the specified
     * LayoutStyle.
     * @param title screen title
     * @param td title style
     */
    public void setScreenTitle(String title, LayoutStyle td) {
        if (title != null) {
            titleBar = new StringItemView(null, title, AppState.titleStyle);
            titleBar.canvas = this;

            if (td != null) {
                titleBar.decorate(td);
            }

            titleHeight = titleBar.getPreferredHeight(width, width);
        } else {
        	titleBar = null;
        	titleHeight = 0;
        }

    	setBounds(0, 0, width, height);
        if (initialized && isShown()) {
            repaint();
        }
    }

    /**
     * Return current canvas title.
     * @return title
     */
    public abstract String getScreenTitle();
    
    /**
     * Return menu for this screen.
     * @return MenuBar[] array
     */
    public MenuBar[] getMenus() {
    	return new MenuBar[0];
    }
    
    /**
	 * Pass key events to the item group. The action value is given anyway in
	 * case the subclass needs it. The caller repaints if this returns true.
	 * @param keyCode JME keycode
	 * @param action game action from JME keycode
	 */
    public boolean handleKey(int keyCode, int action) {
    	return itemGroup.handleKey(keyCode, action);
    }
    
    /**
     * Not intended for subclasses.
     * @param keyCode JME keycode
     */
    public synchronized void keyPressed(int keyCode) {
    	try {
			final int action = getGameAction(keyCode);

			final boolean repaint = handleKey(keyCode, action);

			if (repaint) {
				this.repaint();
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
    }
    
    /**
     * Not intended for subclasses.
     * @param keyCode JME keycode
     */
    public void keyRepeated(int keyCode) {
    	keyPressed(keyCode);
    }
    
    /**
     * Not intended for subclasses.
     * @param keyCode JME keycode
     */
    public void keyReleased(int keyCode) {}

    /**
     * Sets the command listener that receives command events from this canvas.
     * This method overrides the J2ME CLDC/MIDP version to allow any menu bars
     * to intercept command events.
     * @param listener the command listener
     */
    public void setCommandListener(CommandListener listener) {
    	((CommandRelay) commandListener).listener = listener;
    }
    
    /**
     * Set menu bar. The menu bar commands are added to this canvas.
     * @param menu Canvas MenuBar
     */
    public void setMenu(MenuBar menu) {
        this.currentMenu = menu;
        
        if (menu.commands != null) {
        	Command[] commands = (Command[]) menu.commands.toArray(new Command[menu.commands.size()]);
        	for (int i = 0; i < commands.length; i++) {
				addCommand(commands[i]);
			}
        }
    }
    
    /**
     * Remove menu bar commands and clear the active menu.
     * @param menu MenuBar to remove
     */
    public void removeMenu(MenuBar menu) {
    	if (menu.commands != null) {
    		Command[] commands = (Command[]) menu.commands.toArray(new Command[menu.commands.size()]);
        	for (int i = 0; i < commands.length; i++) {
				removeCommand(commands[i]);
        	}
    	}
    	
        currentMenu = null;
    }

    /**
     * Dispatch Commands through the command relay, so the active menu bar
     * gets them before the CommandListener.
     * @param cmd Command to handle
     */
    public void dispatchCommand(Command cmd) {
        if (commandListener != null) {
        	try {
        		commandListener.commandAction(cmd, this);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
        }
    }

    /**
     * Get currentMenu.
     * @param c MenuCanvas
     * @return currentMenu MenuBar
     */
    public static MenuBar currentMenuOf(MenuCanvas c) {
        return c.currentMenu;
    }
    
    private final class CommandRelay implements CommandListener {
        /** External command listener */
        public CommandListener listener;

    	public void commandAction(Command cmd, Displayable d) {
    		final MenuBar menu = MenuCanvas.currentMenuOf(MenuCanvas.this);   		

    		if ((menu != null) && (menu.commandHandler != null) && (menu.commands != null)) {
    			if (menu.commands.contains(cmd)) {
                    menu.commandHandler.handleCommand(cmd, menu);
    				return;
    			}    		
    		}

    		if (listener != null) {
    			listener.commandAction(cmd, d);
    		}    	
    	}
    }
}

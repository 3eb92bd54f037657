package jedi.v7.P1.client.util;

import java.awt.Toolkit;
import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class SoundPlayer
{
	/** plays sound/priceWarning.wav (user.dir), or beeps when it is missing or cannot be played */
	public static void playPriceWarningSound()
	{
		try
		{
			File file = new File(System.getProperty("user.dir") + File.separator + "sound" + File.separator + "priceWarning.wav");
			Clip clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(file));
			clip.start();
		}
		catch (Exception e)
		{
			Toolkit.getDefaultToolkit().beep();
		}
	}
}

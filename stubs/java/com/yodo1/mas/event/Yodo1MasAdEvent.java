// Stand-in for the Yodo1 MAS SDK: an ad event.
package com.yodo1.mas.event;

public class Yodo1MasAdEvent {
}
